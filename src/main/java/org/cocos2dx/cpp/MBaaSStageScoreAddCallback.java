/*
 * Creates a new UserStageScore row for the player whose record reaches Done. The row holds the
 * userId and the integer point, chapter, world and stage taken from the JSON text given at
 * construction. MBaaSStageScoreAddSaveCallback reports the background save; a JSON error ends the
 * process as a failure with no network error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSStageScoreAddCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSStageScoreAddCallback(String str)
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
			// For {"chapter":1,"world":2,"stage":3,"point":100} the row gets point 100 under
			// chapter 1, world 2, stage 3; a missing key throws before the save starts.
			JSONObject json = new JSONObject(data);
			// 保存先クラスの作成
			NCMBObject stageScore = new NCMBObject("UserStageScore");

			//各種データの適用
			stageScore.put("userId", id);
			// No object ID is set, so each call creates a new score record; every key must be an
			// integer.
			stageScore.put("point", json.getInt("point"));
			stageScore.put("chapter", json.getInt("chapter"));
			stageScore.put("world", json.getInt("world"));
			stageScore.put("stage", json.getInt("stage"));

			//データストアへ保存
			stageScore.saveInBackground(new MBaaSStageScoreAddSaveCallback(this));
		}
		catch (JSONException e)// json
		{
			// A JSON error is printed and then reported through FinishProcess, not through the
			// JSON error handler.
			e.printStackTrace();
			//失敗
			MBaaS.FinishProcess(false, true, "スコア登録失敗 JSON作成失敗:" + e.getLocalizedMessage());
		}
	}
}
