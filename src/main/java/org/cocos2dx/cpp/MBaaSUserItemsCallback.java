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
            String num = object.getString("userId");
            if( num == null ) num = "";

            /* アイテム保存 */
            Debug.Log(Debug.LogType.DEBUG, "mBaaS", "テスト");
            List<NCMBObject> items = new ArrayList<NCMBObject>();
            JSONObject jsonobj = new JSONObject(data);
            JSONArray json_array = jsonobj.getJSONArray("root");
            Debug.Log(Debug.LogType.DEBUG, "mBaaS", "json_length=" + json_array.length());
            for (int n = 0; n < json_array.length(); ++n) {
                NCMBObject obj2 = new NCMBObject("UserItem");
                obj2.put("userId", num);
                obj2.put("number", json_array.getJSONObject(n).getInt("number"));
                obj2.put("level", json_array.getJSONObject(n).get("polish"));
                obj2.put("set", json_array.getJSONObject(n).get("set"));

                items.add(obj2);
            }
            NCMBObject.saveAllInBackground(items, new MBaaSUserItemsSaveCallback(this));

        } catch (JSONException exception) {
            MBaaS.FuncJsonErrorCode("アイテム登録", exception);
        }
    }
}
