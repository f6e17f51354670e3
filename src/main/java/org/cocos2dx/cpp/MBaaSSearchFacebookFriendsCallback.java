/*
 * Finds users whose facebookId appears in a JSON list, leaving out the caller and existing
 * friends, and returns them as JSON in MBaaS.m_result with the hit count in m_count. The found row
 * gives the caller's userId, and FuncCheckSearchedUser supplies the friends to exclude. One
 * UserStatus query then combines the exclusion, the facebookId list and newest-first order.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.FindCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.NCMBQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MBaaSSearchFacebookFriendsCallback
  implements MBaaS.Callback_Record
{
  private final String data;
  private final String uuid;
  
  MBaaSSearchFacebookFriendsCallback(String data, String uuid)
  {
    this.data = data;
    this.uuid = uuid;
  }
  
  public void Done(NCMBObject record)
  {
    String str = record.getString("userId");
    if (str == null) {
      str = "";
    }
    final String userId = str;
    // Runs with the friends' UserStatus rows; a failure in either friend query ends the process
    // before this code.
    MBaaS.FuncCheckSearchedUser(userId, new MBaaS.Callback_Records()
    {
      public void Done(List<NCMBObject> records)
      {
        int i;
        try
        {
          NCMBQuery<NCMBObject> query = NCMBQuery.getQuery("UserStatus");
          List<String> excludedIds = new ArrayList<String>(records.size() + 1);
          i = 0;
          while (i < records.size())
          {
            Debug.Log(Debug.LogType.DEBUG, "mBaaS", "除外userID:" + records.get(i).getString("userId"));
            excludedIds.add(records.get(i).getString("userId"));
            i++;
          }
          // Excluding the caller keeps their own row out of the hits, even if their facebookId is
          // in the list.
          excludedIds.add(userId);
          query.whereNotContainedIn("userId", excludedIds);
          // data must look like {"root":[{"facebookId":...},...]}; a missing key throws into the
          // outer catch and no query is sent.
          JSONArray friendArray = new JSONObject(data).getJSONArray("root");
          Debug.Log(Debug.LogType.DEBUG, "mBaaS", "json_length=" + friendArray.length());
          List<String> facebookIds = new ArrayList<String>(friendArray.length());
          i = 0;
          while (i < friendArray.length())
          {
            JSONObject friend = friendArray.getJSONObject(i);
            facebookIds.add(friend.getString("facebookId"));
            i++;
          }
          // Both conditions apply. With ids A, B and C, where A is a friend's, B the caller's and
          // C another user's, only C's row comes back.
          query.whereContainedIn("facebookId", facebookIds);
          query.orderByDescending("updateDate");
          query.findInBackground(new FindCallback<NCMBObject>()
          {
            public void done(List<NCMBObject> results, NCMBException error)
            {
              if (error == null)
              {
                // Set before the JSON is built, so it holds the hit count even if building fails.
                MBaaS.m_count = results.size();
                try
                {
                  int i;
                  if (MBaaS.m_count > 0)
                  {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (i = 0; i < MBaaS.m_count; i++)
                    {
                      JSONObject jsonRecord = new JSONObject();
                      // Each hit becomes {userId, displayName, facebookId, updateDate} in the
                      // Records array.
                      jsonRecord.put("userId", results.get(i).getString("userId"));
                      jsonRecord.put("displayName", results.get(i).getString("displayName"));
                      jsonRecord.put("facebookId", results.get(i).getString("facebookId"));
                      Date date = results.get(i).getUpdatedAt();
                      // updatedAt is formatted to minute precision in the device's default time
                      // zone.
                      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                      jsonRecord.put("updateDate", dateFormat.format(date));
                      jsonArray.put(jsonRecord);
                    }
                    jsonObject.put("Records", jsonArray);
                    // Written before FinishProcess, so the result is in place when polling sees
                    // the end.
                    MBaaS.m_result = jsonObject.toString();
                    MBaaS.FinishProcess(true, false, "ユーザー検索結果取得失敗: 件数=" + MBaaS.m_count + " KEY=" + uuid);
                    return;
                  }
                  // With no hits, the status is set to 100 and m_result stays empty.
                  MBaaS.m_errorStatus = 100;
                  MBaaS.FinishProcess(false, false, "ユーザー検索結果取得失敗: 登録0件");
                  return;
                }
                catch (JSONException jsonException)
                {
                  MBaaS.FuncJsonErrorCode("ユーザー検索結果取得", jsonException);
                  return;
                }
              }
              // Reached only when the find reported an error, since every success path returns
              // above.
              MBaaS.FuncNetworkErrorCode("ユーザー検索結果取得", error);
            }
          });
          return;
        }
        catch (JSONException jsonException)
        {
          MBaaS.FuncJsonErrorCode("ユーザー検索結果取得", jsonException);
        }
      }
    });
  }
}
