/*
 * Writes a full status snapshot to the UserStatus record found by the lookup. data is parsed as
 * JSON and nine fields are read, then all of them are put onto an object carrying the found
 * objectId and saved via MBaaSUserStatusSaveCallback.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSUserStatusCallback implements MBaaS.Callback_Record {
    private final String data;

    MBaaSUserStatusCallback(String data) {
        this.data = data;
    }

    @Override
    public void Done(NCMBObject object) {
        try {
            JSONObject jsonobj = new JSONObject(this.data);
            String displayName = jsonobj.getString("displayName");
            // getInt throws if a key is missing or not numeric, so every field must be present.
            // One bad key means nothing is saved.
            int heart = jsonobj.getInt("heart");
            int jewel = jsonobj.getInt("jewel");
            int coin = jsonobj.getInt("coin");

            int itemslot = jsonobj.getInt("itemSlotNum");
            int equipslot = jsonobj.getInt("equipSlotNum");
            int itemcapa = jsonobj.getInt("itemCapacity");
            int equipcapa = jsonobj.getInt("equipItemCapacity");
            int frendcapa = jsonobj.getInt("friendCapacity");

            /* ステータス保存 */
            NCMBObject obj = new NCMBObject("UserStatus");
            obj.setObjectId(object.getObjectId());
            obj.put("displayName", displayName);
            obj.put("heart", heart);
            obj.put("jewel", jewel);
            obj.put("coin", coin);

            obj.put("itemSlotNum", itemslot);
            obj.put("equipSlotNum", equipslot);
            obj.put("itemCapacity", itemcapa);
            obj.put("equipItemCapacity", equipcapa);
            obj.put("friendCapacity", frendcapa);

            obj.saveInBackground(new MBaaSUserStatusSaveCallback(this));

        } catch (JSONException exception) {
            // JSON errors finish the process here directly, with both flags false, instead of
            // going through FuncJsonErrorCode as the other callbacks do.
            MBaaS.FinishProcess(false, false, "ユーザーステータス更新失敗: JSON解析失敗");
            exception.printStackTrace();
        }
    }
}
