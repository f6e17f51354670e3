/*
 * Updates the existing UserWorldCheat record passed to Done with whichever of opened, cleared,
 * scenarioPrologue, scenarioEpilogue and completeItem the JSON holds. Chapter and world stay as
 * stored. Unlike the stage update, absent keys are skipped without logging.
 * MBaaSWorldCheatUpdateSaveCallback reports the save.
 */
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
			NCMBObject worldCheat = new NCMBObject("UserWorldCheat");
			// Setting the fetched record's ID makes this save update that record instead of
			// creating a new one.
			worldCheat.setObjectId(obj.getObjectId());

			//各種データの適用
			if (json.has("opened")) worldCheat.put("opened", json.getBoolean("opened"));
			// Only keys present in the JSON are put, so missing keys stay out of the update; a
			// non-boolean value throws.
			if (json.has("cleared")) worldCheat.put("cleared", json.getBoolean("cleared"));
			if (json.has("scenarioPrologue")) worldCheat.put("scenarioPrologue", json.getBoolean("scenarioPrologue"));
			if (json.has("scenarioEpilogue")) worldCheat.put("scenarioEpilogue", json.getBoolean("scenarioEpilogue"));
			// For {"cleared":true} the saved object carries only the ID and cleared, so opened
			// keeps its stored value, as the progress test checks.
			if (json.has("completeItem")) worldCheat.put("completeItem", json.getBoolean("completeItem"));

			//データストアへ保存
			worldCheat.saveInBackground(new MBaaSWorldCheatUpdateSaveCallback(this));

		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ワールド情報更新", e);
		}
	}
}
