/*
 * Gives the native game code a set of static, fire-and-poll operations on the cloud data store.
 * Each public entry point calls StartProcess to clear the previous outcome, builds a query with
 * FuncQuery, and starts a background find or save. The outcome arrives later in a callback that
 * must always end in FinishProcess, either directly or through FuncNetworkErrorCode or
 * FuncJsonErrorCode. All outcome state lives in static fields, so only one operation can be
 * tracked at a time. The native side reads that state through the getters once IsProcessing() is
 * false. Many operations are keyed on m_uuId or m_userId, which LoginUser stores.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.FindCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.NCMBQuery;
import com.nifty.cloud.mb.SaveCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;

/**
 * mBaaS との通信。ネイティブ側はエントリーポイントを呼び、IsProcessing() が false になってから結果を読む。
 * m_errorStatus: 100 = 登録0件, 101 = 複数件登録されている / 登録済み
 */
public class MBaaS
{
    /**
     * Receives the one record a single-row lookup matched and is not called for zero or several
     * rows. Every implementation must reach FinishProcess on all paths, or IsProcessing() stays
     * true.
     */
    interface Callback_Record
    {
        void Done(NCMBObject object);
    }

    /**
     * Receives every row a find returned, possibly none, so implementations handle the count
     * themselves.
     */
    interface Callback_Records
    {
        void Done(List<NCMBObject> objects);
    }

    /**
     * Called by FuncCreateUserStatus with the ids of the row it has just saved.
     */
    interface Callback_UserId
    {
        void Done(String userId, String uuid);
    }

    /**
     * Identity of the logged-in user. LoginUser fills both fields, and the entry points below
     * query with them, so a login must finish first. StartProcess leaves them untouched.
     */
    static String m_userId = "";
    static String m_uuId = "";
    /**
     * Result payload and row count, written by callbacks before FinishProcess; StartProcess resets
     * them to empty and zero.
     */
    static String m_result = "";
    static int m_count = 0;
    static int m_errorStatus = 0;

    /**
     * True from StartProcess until FinishProcess; the native side polls it through IsProcessing().
     */
    private static boolean m_isProcessing = false;
    private static boolean m_isSuccess = false;
    private static boolean m_isNetworkError = false;

    /**
     * One shared generator for the nine-digit user ids made in CreateUser.
     */
    private static final Random m_random = new Random();

    /****************************************************
     * 処理結果
     ****************************************************/

    public static boolean IsProcessing() { return m_isProcessing; }
    public static boolean IsSuccess() { return m_isSuccess; }
    public static boolean IsNetworkError() { return m_isNetworkError; }
    public static int GetErrorStatus() { return m_errorStatus; }
    public static int GetCount() { return m_count; }
    public static String GetResult() { return m_result; }
    public static String GetUserId() { return m_userId; }
    public static String GetUuId() { return m_uuId; }

    /** 前回の処理結果を消して処理を開始 */
    private static void StartProcess()
    {
        // Marks the call busy and resets every result field, so a reader never sees the previous
        // call's outcome mixed with this one's.
        m_isProcessing = true;
        m_isSuccess = false;
        m_isNetworkError = false;
        m_errorStatus = 0;
        m_count = 0;
        m_result = "";
    }

    /** 処理終了 */
    static void FinishProcess( boolean isSuccess , boolean isNetworkError , String message )
    {
        // m_isProcessing is cleared last, after the outcome flags are stored. The message is only
        // logged and is not kept for the native side.
        Debug.Log(Debug.LogType.DEBUG, "mBaaS", message);
        m_isSuccess = isSuccess;
        m_isNetworkError = isNetworkError;
        m_isProcessing = false;
    }

    static void FuncNetworkErrorCode( String process , NCMBException e )
    {
        // Used for any failure the data store reports: the call fails with the network flag set,
        // and m_errorStatus is left as it is.
        FinishProcess( false , true , process + "失敗: " + e.getLocalizedMessage() );
    }

    static void FuncJsonErrorCode( String process , JSONException e )
    {
        // A payload that could not be parsed or built fails without the network flag, so the
        // native side can tell it apart from a network failure.
        FinishProcess( false , false , process + "失敗: JSON解析失敗 " + e.getLocalizedMessage() );
    }

    /****************************************************
     * 検索
     ****************************************************/

    /** nameTable の検索条件 (カラム名, 値, カラム名, 値, ...) */
    private static NCMBQuery<NCMBObject> FuncQuery( String nameTable , Object... columnValues )
    {
        // Each column/value pair adds one equality condition. Arguments must come in pairs with a
        // String column first, or the cast or the i + 1 index throws. Example: ("UserFriend",
        // "fromUserId", a, "toUserId", b) adds two conditions, one per column.
        NCMBQuery<NCMBObject> query = NCMBQuery.getQuery(nameTable);
        for (int i = 0; i < columnValues.length; i += 2)
        {
            query.whereEqualTo((String) columnValues[i], columnValues[i + 1]);
        }
        return query;
    }

    /** 検索結果を全件渡す */
    private static void FuncFindRecords( NCMBQuery<NCMBObject> query , final String process , final Callback_Records callback )
    {
        // The find runs in the background and this method returns at once; the outcome reaches
        // callback or FuncNetworkErrorCode later.
        query.findInBackground(new FindCallback<NCMBObject>()
        {
            @Override
            public void done(List<NCMBObject> objects, NCMBException e)
            {
                if (e == null)
                {
                    // On success the callback is responsible for finishing the process.
                    callback.Done(objects);
                }
                else
                {
                    FuncNetworkErrorCode(process, e);
                }
            }
        });
    }

    /** 検索結果がちょうど1件の場合のみ渡す */
    private static void FuncFindRecord( NCMBQuery<NCMBObject> query , final String process , final Callback_Record callback )
    {
        FuncFindRecords(query, process, new Callback_Records()
        {
            @Override
            public void Done(List<NCMBObject> objects)
            {
                // Only a single row reaches the callback. For example, 0 rows sets m_errorStatus
                // to 100 and 3 rows sets it to 101; both fail without the network flag.
                if (objects.size() == 1)
                {
                    callback.Done(objects.get(0));
                }
                else if (objects.size() == 0)
                {
                    m_errorStatus = 100;
                    FinishProcess(false, false, process + "失敗: 登録0件");
                }
                else
                {
                    m_errorStatus = 101;
                    FinishProcess(false, false, process + "失敗: 同じIDが複数件登録されている");
                }
            }
        });
    }

    /** uuid のユーザーステータス */
    static void FuncCheckUser( String uuid , Callback_Record callback )
    {
        // Finds the caller's UserStatus row by uuid, so an unknown uuid ends with 100 and a
        // duplicated one with 101.
        FuncFindRecord(FuncQuery("UserStatus", "uuid", uuid), "ユーザー確認", callback);
    }

    /** userId のフレンドのユーザーステータス (検索から除外する) */
    static void FuncCheckSearchedUser( String userId , final Callback_Records callback )
    {
        FuncFindRecords(FuncQuery("UserFriend", "fromUserId", userId), "フレンド確認", new Callback_Records()
        {
            @Override
            public void Done(List<NCMBObject> friends)
            {
                // First stage: collect the toUserId of every UserFriend row sent by userId.
                List<String> friendIds = new ArrayList<String>(friends.size());
                for (NCMBObject friend : friends)
                {
                    friendIds.add(friend.getString("toUserId"));
                }
                NCMBQuery<NCMBObject> query = NCMBQuery.getQuery("UserStatus");
                // Second stage: fetch the UserStatus rows of those friends. A failure here is
                // reported under the same process name as the first stage.
                query.whereContainedIn("userId", friendIds);
                FuncFindRecords(query, "フレンド確認", callback);
            }
        });
    }

    /** uuid のユーザーのフレンドのユーザーステータス */
    static void FuncGetUserFriendList( String uuid , final Callback_Records callback )
    {
        FuncCheckUser(uuid, new Callback_Record()
        {
            @Override
            public void Done(NCMBObject object)
            {
                // Chains uuid to userId to the friend list. A missing or duplicated user row stops
                // the chain with 100 or 101 before any friend query runs.
                FuncCheckSearchedUser(object.getString("userId"), callback);
            }
        });
    }

    static void FuncCreateUserStatus( final String userId , final String uuid , final Callback_UserId callback )
    {
        // A new UserStatus row starts with searchId equal to userId, and callback runs only after
        // the save succeeds.
        NCMBObject status = new NCMBObject("UserStatus");
        status.put("userId", userId);
        status.put("uuid", uuid);
        status.put("searchId", userId);
        status.saveInBackground(new SaveCallback()
        {
            @Override
            public void done(NCMBException e)
            {
                if (e == null)
                {
                    callback.Done(userId, uuid);
                }
                else
                {
                    FuncNetworkErrorCode("ユーザーステータス作成", e);
                }
            }
        });
    }

    /****************************************************
     * ユーザー
     ****************************************************/

    public static void CreateUser()
    {
        StartProcess();
        String uuid = UUID.randomUUID().toString();
        // nextInt gives 0 to 899999999, so the id always lies between 100000000 and 999999999.
        String userId = String.valueOf(100000000 + m_random.nextInt(900000000));
        // Hands the new ids straight to CreateUserStatusCallback without any lookup first.
        new CreateUserStatusCallback().Done(userId, uuid);
    }

    public static void LoginUser( final String uuid )
    {
        StartProcess();
        FuncCheckUser(uuid, new Callback_Record()
        {
            @Override
            public void Done(NCMBObject object)
            {
                // Stores the identity that later entry points query with. A failed lookup leaves
                // the previous m_userId and m_uuId in place.
                m_userId = object.getString("userId");
                m_uuId = uuid;
                FinishProcess(true, false, "ログイン成功 ID=" + m_userId + " UUID=" + m_uuId);
            }
        });
    }

    public static void SaveUserStatus( String data )
    {
        StartProcess();
        // Like the other user-row updates below, this first looks up the row for m_uuId, so a
        // missing or duplicated row fails with 100 or 101 before any data is touched.
        FuncCheckUser(m_uuId, new MBaaSUserStatusCallback(data));
    }

    public static void UpdateUserStatus( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSUserStatusUpdateCallback(data));
    }

    public static void IncrementUserStatus( String nameColumn , int value )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSIncrementStatusCallback(nameColumn, value));
    }

    public static void UpdateFacebookId( String facebookId )
    {
        StartProcess();
        // m_uuId is captured now and is used by the callback only in its success message.
        FuncCheckUser(m_uuId, new MBaaSFacebookIdCallback(facebookId, m_uuId));
    }

    public static void UpdateCooperationRequestDate()
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSCooperationRequestDateCallback());
    }

    public static void UpdateCooperationHeartRequestDate()
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSCooperationHeartRequestDateCallback());
    }

    public static void AddPurchaseHistory( int jewel )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSPurchaseHistoryCallback(jewel));
    }

    /****************************************************
     * フレンド
     ****************************************************/

    public static void AddFriend( String toUserId )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserFriend", "fromUserId", m_userId, "toUserId", toUserId), "フレンド情報追加", new AddFriendCallback(toUserId));
    }

    public static void RemoveFriend( String toUserId )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserFriend", "fromUserId", m_userId, "toUserId", toUserId), "フレンド情報削除", new RemoveFriendCallback(toUserId));
    }

    public static void RegisterFriend( int mode , String userId )
    {
        StartProcess();
        // Mode 0 looks for the row from the current user to userId; any other mode looks for the
        // reverse direction, from userId to the current user.
        NCMBQuery<NCMBObject> query = (mode == 0)
                ? FuncQuery("UserFriend", "fromUserId", m_userId, "toUserId", userId)
                : FuncQuery("UserFriend", "fromUserId", userId, "toUserId", m_userId);
        FuncFindRecords(query, "フレンド情報登録", new MBaaSFriendAddCallback(m_uuId, mode, userId));
    }

    public static void DeleteFriend( String userId )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserFriend", "fromUserId", m_userId, "toUserId", userId), "ユーザーフレンド削除", new MBaaSFriendDeleteCallback(m_uuId, userId));
    }

    public static void AddFriendMessage( String toUserId , String type , String value )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserFriendMessage", "fromUserId", m_userId, "toUserId", toUserId), "フレンドメッセージ追加", new AddFriendMessageCallback(toUserId, type, value));
    }

    public static void RemoveFriendMessage( String toUserId )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserFriendMessage", "fromUserId", m_userId, "toUserId", toUserId), "フレンドメッセージ削除", new RemoveFriendMessageCallback(toUserId));
    }

    public static void SendMail( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSMailCallback(data));
    }

    public static void SendMailToAllFriends( String data )
    {
        StartProcess();
        // The callback uses the row found here for the sender's userId and re-reads the friend
        // list from the captured m_uuId.
        FuncCheckUser(m_uuId, new MBaaSMailToAllFriendsCallback(m_uuId, data));
    }

    public static void DeleteFriendMessage( String objectId )
    {
        StartProcess();
        // Matches the single message by its objectId.
        FuncFindRecords(FuncQuery("UserFriendMessage", "objectId", objectId), "フレンドメッセージ削除", new MBaaSFriendMessageDeleteCallback(objectId));
    }

    public static void SearchUser( String searchId )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSSearchUserRecordCallback(searchId, m_uuId));
    }

    public static void SearchFacebookFriends( String data )
    {
        StartProcess();
        // The uuid goes to the callback only for its log message.
        FuncCheckUser(m_uuId, new MBaaSSearchFacebookFriendsCallback(data, m_uuId));
    }

    public static void AddAreaHelp( String toUserId , int area , boolean allow )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserOpenAreaHelp", "fromUserId", m_userId, "toUserId", toUserId), "エリア解放ヘルプ追加", new AddAreaHelpCallback(toUserId, area, allow));
    }

    public static void RemoveAreaHelp( String toUserId )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserOpenAreaHelp", "fromUserId", m_userId, "toUserId", toUserId), "エリア解放ヘルプ削除", new RemoveAreaHelpCallback(toUserId));
    }

    /****************************************************
     * アイテム
     ****************************************************/

    public static void UpdateEquipItemList( String itemId , int quantity )
    {
        StartProcess();
        FuncFindRecords(FuncQuery("UserEquipItem", "userId", m_userId, "equipItemId", itemId), "装備アイテムリスト更新", new EquipItemListCallback(quantity, itemId));
    }

    public static void UpdateOnceItemList( String itemId , int quantity )
    {
        StartProcess();
        // Any number of rows reaches MBaaSOnceItemListCallback, which creates, overwrites or
        // deletes the item row according to quantity.
        FuncFindRecords(FuncQuery("UserOnceItem", "userId", m_userId, "onceItemId", itemId), "消費アイテムリスト更新", new MBaaSOnceItemListCallback(quantity, itemId));
    }

    public static void SaveUserItems( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSUserItemsCallback(data));
    }

    public static void DeleteUserItem( String objectId )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSUserItemDeleteCallback(objectId, m_uuId));
    }

    /****************************************************
     * スコア
     ****************************************************/

    public static void UpdateStageScore( int area , int number , int point )
    {
        StartProcess();
        // Keys this table by area and number, while UpdateUserScore keys the same table by
        // chapter, world and stage.
        FuncFindRecords(FuncQuery("UserStageScore", "userId", m_userId, "area", area, "number", number), "ステージスコア情報更新", new StageScoreCallback(area, number, point));
    }

    public static void AddStageScore( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSStageScoreAddCallback(data));
    }

    public static void UpdateUserScore( int chapter , int world , int stage , int score )
    {
        StartProcess();
        // Requires exactly one existing score row; no row is created here.
        FuncFindRecord(FuncQuery("UserStageScore", "userId", m_userId, "chapter", chapter, "world", world, "stage", stage), "ユーザースコア更新", new MBaaSUserScoreCallback(score));
    }

    /****************************************************
     * 章・ワールド・ステージ情報
     ****************************************************/

    public static void AddChapterCheat( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSChapterCheatAddCallback(data));
    }

    public static void UpdateChapterCheat( int chapter , String data )
    {
        StartProcess();
        // Needs exactly one existing row for this user and chapter; AddChapterCheat creates such
        // rows.
        FuncFindRecord(FuncQuery("UserChapterCheat", "userId", m_userId, "chapter", chapter), "章情報更新", new ChapterCheatCallback(data));
    }

    public static void IncrementChapterCheat( int chapter , String nameColumn , int value )
    {
        StartProcess();
        FuncFindRecord(FuncQuery("UserChapterCheat", "userId", m_userId, "chapter", chapter), "章情報更新", new MBaaSChapterCheatIncrementCallback(nameColumn, value));
    }

    public static void AddWorldCheat( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSWorldCheatAddCallback(data));
    }

    public static void UpdateWorldCheat( int chapter , int world , String data )
    {
        StartProcess();
        FuncFindRecord(FuncQuery("UserWorldCheat", "userId", m_userId, "chapter", chapter, "world", world), "ワールド情報更新", new MBaaSWorldCheatUpdateCallback(data));
    }

    public static void AddStageCheat( String data )
    {
        StartProcess();
        FuncCheckUser(m_uuId, new MBaaSStageCheatAddCallback(data));
    }

    public static void UpdateStageCheat( int chapter , int world , int stage , String data )
    {
        StartProcess();
        FuncFindRecord(FuncQuery("UserStageCheat", "userId", m_userId, "chapter", chapter, "world", world, "stage", stage), "ステージ情報更新", new MBaaSStageCheatUpdateCallback(data));
    }

    /****************************************************
     * 任意テーブルの数値カラム
     ****************************************************/

    public static void Increment( String nameTable , String nameColumn , int value )
    {
        StartProcess();
        // Works on any table that has a userId column, and needs exactly one row there for the
        // current user.
        FuncFindRecord(FuncQuery(nameTable, "userId", m_userId), "増減", new MBaaSIncrementCallback(nameTable, nameColumn, value));
    }

    public static void Update( String nameTable , String nameColumn , int value )
    {
        StartProcess();
        FuncFindRecord(FuncQuery(nameTable, "userId", m_userId), "更新", new MBaaSUpdateCallback(nameTable, nameColumn, value));
    }
}
