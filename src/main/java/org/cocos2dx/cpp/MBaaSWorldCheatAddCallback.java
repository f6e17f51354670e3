/*
 * Creates a new UserWorldCheat record for the player whose record reaches Done. It copies the
 * chapter and world numbers and five booleans from the JSON text given at construction.
 * MBaaSWorldCheatAddSaveCallback reports the background save; a JSON error goes to
 * MBaaS.FuncJsonErrorCode and nothing is saved.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSWorldCheatAddCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSWorldCheatAddCallback(String str)
	{
		data = str;
	}

	@Override
	public void Done(NCMBObject obj)
	{
		try
		{
			String id = obj.getString("userId");
			// A record with no userId stores an empty string rather than null.
			if (id == null) id = "";
			JSONObject json = new JSONObject(data);
			// 保存先クラスの作成
			NCMBObject worldCheat = new NCMBObject("UserWorldCheat");

			//各種データの適用
			worldCheat.put("userId", id);
			// No object ID is set, so this creates a new record; every key is required, and a
			// missing or wrongly typed one stops the save.
			worldCheat.put("chapter", json.getInt("chapter"));
			worldCheat.put("world", json.getInt("world"));
			// With only {"chapter":1,"world":2}, the two getInt calls succeed but
			// getBoolean("opened") throws, so no row is stored, as the progress test checks.
			worldCheat.put("opened", json.getBoolean("opened"));
			worldCheat.put("cleared", json.getBoolean("cleared"));
			worldCheat.put("scenarioPrologue", json.getBoolean("scenarioPrologue"));
			worldCheat.put("scenarioEpilogue", json.getBoolean("scenarioEpilogue"));
			worldCheat.put("completeItem", json.getBoolean("completeItem"));

			//データストアへ保存
			worldCheat.saveInBackground(new MBaaSWorldCheatAddSaveCallback(this));
		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ワールド情報の登録", e);
		}
	}
}
