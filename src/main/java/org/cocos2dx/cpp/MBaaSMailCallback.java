/*
 * Creates a UserFriendMessage record once the sender's user record arrives. The sender comes from
 * that record's userId; toUserId, type and value come from the JSON string data;
 * MBaaSMailSaveCallback reports the save.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSMailCallback implements MBaaS.Callback_Record {
    private final String data;

    MBaaSMailCallback(String data) {
        this.data = data;
    }

    @Override
    public void Done(NCMBObject object) {
        try {
            String userId = object.getString("userId");
            // A null userId is stored as an empty sender id.
            if (userId == null) {
                userId = "";
            }
            /* メール登録 */
            JSONObject jsonobj = new JSONObject(data);

            // Malformed data or a missing key throws JSONException before saveInBackground is
            // reached, so nothing is written and FuncJsonErrorCode reports the error.
            NCMBObject object_UserFriendMessage = new NCMBObject("UserFriendMessage");
            object_UserFriendMessage.put("fromUserId", userId);
            object_UserFriendMessage.put("toUserId", jsonobj.getString("toUserId"));
            object_UserFriendMessage.put("type", jsonobj.getString("type"));
            object_UserFriendMessage.put("value", jsonobj.getString("value"));

            object_UserFriendMessage.saveInBackground(new MBaaSMailSaveCallback(this));

        } catch (JSONException exception) {
            MBaaS.FuncJsonErrorCode("メール登録", exception);
        }
    }
}
