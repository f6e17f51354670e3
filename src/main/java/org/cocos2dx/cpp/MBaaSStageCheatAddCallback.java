/*
 * Creates a new UserStageCheat record for the player whose record reaches Done. It copies the
 * chapter, world and stage numbers and four booleans from the JSON text given at construction.
 * MBaaSStageCheatAddSaveCallback reports the background save; a JSON error goes to
 * MBaaS.FuncJsonErrorCode and no save starts.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSStageCheatAddCallback implements MBaaS.Callback_Record
{
	/**
	 * Raw JSON text, parsed only when Done runs, so a malformed string goes unnoticed at
	 * construction.
	 */
	private final String data;

	MBaaSStageCheatAddCallback(String str)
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
			NCMBObject stageCheat = new NCMBObject("UserStageCheat");

			//各種データの適用
			stageCheat.put("userId", id);
			// No object ID is set, so this creates a new record; every key is required, and a
			// missing or wrongly typed one stops the save.
			stageCheat.put("chapter", json.getInt("chapter"));
			stageCheat.put("world", json.getInt("world"));
			stageCheat.put("stage", json.getInt("stage"));
			stageCheat.put("cleared", json.getBoolean("cleared"));
			stageCheat.put("missionCleared", json.getBoolean("missionCleared"));
			stageCheat.put("scenario", json.getBoolean("scenario"));
			stageCheat.put("shard", json.getBoolean("shard"));
			
			//データストアへ保存
			stageCheat.saveInBackground(new MBaaSStageCheatAddSaveCallback(this));
		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ステージ情報登録", e);
		}
	}
}
