/*
 * Saves a batch of UserItem records for the user whose record the lookup returned. data must be
 * JSON with a root array in which each element gives number, polish and set; all items are sent in
 * one saveAllInBackground call.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MBaaSUserItemsCallback implements MBaaS.Callback_Record {
    private final String data;

    MBaaSUserItemsCallback(String data) {
        this.data = data;
    }

    @Override
    public void Done(NCMBObject object) {
        try {
            String userId = object.getString("userId");
            // A null userId is saved as an empty string on every item.
            if( userId == null ) userId = "";

            /* アイテム保存 */
            Debug.Log(Debug.LogType.DEBUG, "mBaaS", "テスト");
            List<NCMBObject> items = new ArrayList<NCMBObject>();
            JSONObject jsonobj = new JSONObject(data);
            JSONArray json_array = jsonobj.getJSONArray("root");
            Debug.Log(Debug.LogType.DEBUG, "mBaaS", "json_length=" + json_array.length());
            for (int n = 0; n < json_array.length(); ++n) {
                NCMBObject item = new NCMBObject("UserItem");
                item.put("userId", userId);
                // number is read as an int, while polish and set are copied as whatever JSON type
                // they hold. polish is stored under the column level.
                item.put("number", json_array.getJSONObject(n).getInt("number"));
                item.put("level", json_array.getJSONObject(n).get("polish"));
                item.put("set", json_array.getJSONObject(n).get("set"));

                items.add(item);
            }
            // With an empty root array, the list is empty but is still passed to
            // saveAllInBackground.
            NCMBObject.saveAllInBackground(items, new MBaaSUserItemsSaveCallback(this));

        } catch (JSONException exception) {
            MBaaS.FuncJsonErrorCode("アイテム登録", exception);
        }
    }
}
