/*
 * Turns the result of a user search into JSON for the caller. Each record's userId, displayName,
 * facebookId and update time go into a Records array, which is stored as a string in
 * MBaaS.m_result, with the count in MBaaS.m_count. An empty result finishes as a failure with
 * status 100; a JSON error goes to FuncJsonErrorCode and a query error to FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.FindCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MBaaSSearchUserCallback extends FindCallback<NCMBObject> {
    final MBaaSSearchUserQueryCallback outer;
    private final String uuid;

    MBaaSSearchUserCallback(MBaaSSearchUserQueryCallback o, String uuid) {
        outer = o;
        this.uuid = uuid;
    }

    @Override
    public void done(List<NCMBObject> objects, NCMBException e) {
        if (e == null) {
            // m_count is set before any branching, so callers see 0 after an empty search. On a
            // query error it is left unchanged.
            MBaaS.m_count = objects.size();
            try {
                if (MBaaS.m_count > 0) {
                    JSONObject root = new JSONObject();
                    JSONArray records = new JSONArray();
                    for (int i = 0; i < MBaaS.m_count; i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("userId", objects.get(i).getString("userId"));
                        obj.put("displayName", objects.get(i).getString("displayName"));
                        obj.put("facebookId", objects.get(i).getString("facebookId"));
                        Date date = objects.get(i).getUpdatedAt();
                        // The time is formatted to the minute in the default time zone, so seconds
                        // are dropped.
                        obj.put("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                        records.put(obj);
                    }
                    root.put("Records", records);
                    MBaaS.m_result = root.toString();

                    MBaaS.FinishProcess(true, false, "ユーザー検索結果取得失敗: 件数=" + MBaaS.m_count + " KEY=" + uuid);
                } else {
                    MBaaS.m_errorStatus = 100;
                    MBaaS.FinishProcess(false, false, "ユーザー検索結果取得失敗: 登録0件");
                }
            } catch (JSONException exception) {
                MBaaS.FuncJsonErrorCode("ユーザー検索結果取得", exception);
            }
        } else {
            MBaaS.FuncNetworkErrorCode("ユーザー検索結果取得", e);
        }
    }
}
