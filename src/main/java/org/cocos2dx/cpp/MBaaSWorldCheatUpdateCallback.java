package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSWorldCheatUpdateCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSWorldCheatUpdateCallback(String str)
	{
		data = str;
	}

	@Override
	public void Done(NCMBObject obj)
	{
		try
		{
			// A malformed data string throws here, and nothing is saved.
			JSONObject json = new JSONObject(data);
			// 保存先クラスの作成
			NCMBObject error = new NCMBObject("UserWorldCheat");
			// Setting the fetched record's ID makes this save update that record instead of
			// creating a new one.
			error.setObjectId(obj.getObjectId());

			//各種データの適用
			if (json.has("opened")) error.put("opened", json.getBoolean("opened"));
			// Only keys present in the JSON are put, so missing keys stay out of the update; a
			// non-boolean value throws.
			if (json.has("cleared")) error.put("cleared", json.getBoolean("cleared"));
			if (json.has("scenarioPrologue")) error.put("scenarioPrologue", json.getBoolean("scenarioPrologue"));
			if (json.has("scenarioEpilogue")) error.put("scenarioEpilogue", json.getBoolean("scenarioEpilogue"));
			if (json.has("completeItem")) error.put("completeItem", json.getBoolean("completeItem"));

			//データストアへ保存
			error.saveInBackground(new MBaaSWorldCheatUpdateSaveCallback(this));

		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ワールド情報更新", e);
		}
	}
}
