/*
 * Updates the existing UserStageCheat record passed to Done with whichever of cleared,
 * missionCleared, scenario and shard appear in the JSON text. A fresh object carrying only the
 * record's ID and the supplied keys is saved, so unnamed columns keep their stored values.
 * Chapter, world and stage are never changed here. MBaaSStageCheatUpdateSaveCallback reports the
 * result.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSStageCheatUpdateCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSStageCheatUpdateCallback(String str)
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
			// 保存先ステージクラスの作成
			NCMBObject stageCheat = new NCMBObject("UserStageCheat");
			// Setting the fetched record's ID makes this save update that record instead of
			// creating a new one.
			stageCheat.setObjectId(obj.getObjectId());
			Debug.Log(Debug.LogType.DEBUG, "mBaaS", "更新対象データID=" + obj.getObjectId());

			//各種データの適用
			if (json.has("cleared"))
			{
				// For example, data {"cleared":true,"shard":true} puts only those two columns, and
				// missionCleared and scenario are logged as not updated.
				Debug.Log(Debug.LogType.DEBUG, "mBaaS", "cleardはどうなってる？=" + json.getBoolean("cleared"));
				stageCheat.put("cleared", json.getBoolean("cleared"));
			}
			else
			{
				Debug.Log(Debug.LogType.DEBUG, "mBaaS", "cleardは更新対象ではありません。");
			}
			
			// An absent key is only logged and left out of the update; a present key with a
			// non-boolean value throws, and the save is skipped.
			if (json.has("missionCleared"))
				stageCheat.put("missionCleared", json.getBoolean("missionCleared"));
			else
				Debug.Log(Debug.LogType.DEBUG, "mBaaS", "missionClearedは更新対象ではありません。");
			if (json.has("scenario"))
				stageCheat.put("scenario", json.getBoolean("scenario"));
			else
				Debug.Log(Debug.LogType.DEBUG, "mBaaS", "scenarioは更新対象ではありません。");
			if (json.has("shard"))
				stageCheat.put("shard", json.getBoolean("shard"));
			else
				Debug.Log(Debug.LogType.DEBUG, "mBaaS", "shardは更新対象ではありません。");

			//データストアへ保存
			stageCheat.saveInBackground(new MBaaSStageCheatUpdateSaveCallback(this));

		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ステージ情報更新", e);
		}
	}
}
