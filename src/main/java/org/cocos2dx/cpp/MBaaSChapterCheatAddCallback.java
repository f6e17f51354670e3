/*
 * Creates a new UserChapterCheat row for the user whose UserStatus row MBaaS found, copying the
 * chapter fields from a JSON string given at construction. MBaaSChapterCheatAddSaveCallback
 * handles the save result and ends the shared MBaaS process.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSChapterCheatAddCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSChapterCheatAddCallback(String str)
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
			// data is parsed only now, after the user lookup. Malformed JSON or a missing key
			// lands in the catch, which ends the process without any save.
			JSONObject json = new JSONObject(data);
			// 保存先クラスの作成
			NCMBObject chapterCheat = new NCMBObject("UserChapterCheat");

			//各種データの適用
			chapterCheat.put("userId", id);
			// No object ID is set, so this creates a new record; every key is required, and a
			// missing or non-integer one stops the save.
			chapterCheat.put("chapter", json.getInt("chapter"));
			chapterCheat.put("world", json.getInt("world"));
			chapterCheat.put("stage", json.getInt("stage"));
			chapterCheat.put("countAreaOpenFriend", json.getInt("countAreaOpenFriend"));
			chapterCheat.put("countAreaOpenKey", json.getInt("countAreaOpenKey"));

			//データストアへ保存
			chapterCheat.saveInBackground(new MBaaSChapterCheatAddSaveCallback(this));
		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("章情報の作成", e);
		}
	}
}
