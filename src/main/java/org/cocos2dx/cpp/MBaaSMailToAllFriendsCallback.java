/*
 * Sends one UserFriendMessage to every friend of the user. The found UserStatus row supplies the
 * sender's userId, and the friend list is fetched again from uuid. One message row per friend is
 * then saved in a single batch.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSMailToAllFriendsCallback
  implements MBaaS.Callback_Record
{
  private final String uuid;
  private final String data;
  
  MBaaSMailToAllFriendsCallback(String uuid, String data)
  {
    this.uuid = uuid;
    this.data = data;
  }

  public void Done(NCMBObject record)
  {
    String str = record.getString("userId");
    if (str == null) {
      str = "";
    }
    final String userId = str;
    // This repeats the uuid lookup already done for record, so the user row must still be unique
    // when the second query runs.
    MBaaS.FuncGetUserFriendList(uuid, new MBaaS.Callback_Records()
    {
      public void Done(List<NCMBObject> records)
      {
        // m_count holds the friend count even if parsing fails afterwards.
        MBaaS.m_count = records.size();
        try {
          if(MBaaS.m_count > 0) {
            // data must hold string keys type and value, and every friend receives the same pair.
            JSONObject json = new JSONObject(data);
            List<NCMBObject> arr = new ArrayList<NCMBObject>();
            for (int i = 0; i < MBaaS.m_count; i++) {
              NCMBObject mail = new NCMBObject("UserFriendMessage");
              mail.put("fromUserId", userId);
              mail.put("toUserId", records.get(i).getString("userId"));
              mail.put("type", json.getString("type"));
              mail.put("value", json.getString("value"));
              arr.add(mail);
            }
            // One callback covers the whole batch, so the process ends once with a single outcome.
            NCMBObject.saveAllInBackground(arr, new SaveCallback() {
                public void done(NCMBException e) {
                  if (null == e) {
                    MBaaS.FinishProcess(true, false, "メールフレンド全員登録成功");
                  } else {
                    MBaaS.FuncNetworkErrorCode("メールフレンド全員登録",e);
                  }

                }
              }
              );
          } else {
            // With no friends, the status is set to 100 and nothing is saved.
            MBaaS.m_errorStatus = 100;
            MBaaS.FinishProcess(false, false, "メールフレンド全員登録失敗：フレンドが０件です");
          }
        } catch (JSONException e1) {
          MBaaS.FuncJsonErrorCode("メールフレンド全員登録", e1);
        }

      }
    });
  }
}
