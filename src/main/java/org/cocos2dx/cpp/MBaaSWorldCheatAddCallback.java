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
			NCMBObject error = new NCMBObject("UserWorldCheat");

			//各種データの適用
			error.put("userId", id);
			// No object ID is set, so this creates a new record; every key is required, and a
			// missing or wrongly typed one stops the save.
			error.put("chapter", json.getInt("chapter"));
			error.put("world", json.getInt("world"));
			error.put("opened", json.getBoolean("opened"));
			error.put("cleared", json.getBoolean("cleared"));
			error.put("scenarioPrologue", json.getBoolean("scenarioPrologue"));
			error.put("scenarioEpilogue", json.getBoolean("scenarioEpilogue"));
			error.put("completeItem", json.getBoolean("completeItem"));

			//データストアへ保存
			error.saveInBackground(new MBaaSWorldCheatAddSaveCallback(this));
		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ワールド情報の登録", e);
		}
	}
}
