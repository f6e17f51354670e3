/*
 * Updates the player's existing UserStatus record with whichever known keys appear in the JSON
 * text, leaving other columns as stored. Before the background save begins, it writes the current
 * time into MBaaS.m_result as a Tokyo-time string. MBaaSUserStatusUpdateSaveCallback then finishes
 * the process or clears m_result. JSON errors go to MBaaS.FuncJsonErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class MBaaSUserStatusUpdateCallback implements MBaaS.Callback_Record
{
	private final String data;

	MBaaSUserStatusUpdateCallback(String str)
	{
		data = str;
	}

	@Override
	public void Done(NCMBObject obj)
	{
		try
		{
			// A malformed string or a wrongly typed value throws before the save starts, and
			// m_result is left unchanged.
			JSONObject json = new JSONObject(data);
			// 保存先クラスの作成
			NCMBObject userStatus = new NCMBObject("UserStatus");
			// 更新対象のIDを設定
			userStatus.setObjectId(obj.getObjectId());

			// One timestamp feeds both HeartRecoveryReferenceTime and m_result, so the two always
			// match.
			Date nowDate = new Date();

			//各種データの適用
			if (json.has("displayName")) userStatus.put("displayName", json.getString("displayName"));
			// A numeric key whose value cannot be read as an integer throws here, and the save is
			// never started.
			if (json.has("heart")) userStatus.put("heart", json.getInt("heart"));
			if (json.has("jewel")) userStatus.put("jewel", json.getInt("jewel"));
			if (json.has("coin")) userStatus.put("coin", json.getInt("coin"));
			if (json.has("itemSlotNum")) userStatus.put("itemSlotNum", json.getInt("itemSlotNum"));
			if (json.has("equipSlotNum")) userStatus.put("equipSlotNum", json.getInt("equipSlotNum"));
			if (json.has("itemCapacity")) userStatus.put("itemCapacity", json.getInt("itemCapacity"));
			if (json.has("equipItemCapacity")) userStatus.put("equipItemCapacity", json.getInt("equipItemCapacity"));
			if (json.has("friendCapacity")) userStatus.put("friendCapacity", json.getInt("friendCapacity"));
			// cooperationRequestDate is stored as the string it arrives as, unlike
			// HeartRecoveryReferenceTime, which becomes a Date.
			if (json.has("cooperationRequestDate")) userStatus.put("cooperationRequestDate",json.getString("cooperationRequestDate"));
			// Only the key's presence matters; its JSON value is ignored, and the current time is
			// stored instead.
			if (json.has("HeartRecoveryReferenceTime")) userStatus.put("HeartRecoveryReferenceTime", nowDate);
			// Unlike the reference time, HeartFullRecoveryTime is copied from the JSON as an
			// integer.
			if (json.has("HeartFullRecoveryTime")) userStatus.put("HeartFullRecoveryTime", json.getInt("HeartFullRecoveryTime"));
			if (json.has("tutorial")) userStatus.put("tutorial", json.getBoolean("tutorial"));
			// The time is printed in Japan's zone, as the literal JST says; the US symbols keep day
			// and month names in English.
			SimpleDateFormat std = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'JST' yyyy", DateFormatSymbols.getInstance(Locale.US));
			// Fixing the zone makes the printed hour Tokyo time whatever the device's default
			// zone; an instant at 00:00 UTC prints with hour 09.
			std.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
			// The time string is produced even when the JSON has no HeartRecoveryReferenceTime
			// key, so every successful parse replaces the previous m_result.
			String strDate = std.format(nowDate);
			// m_result is set before the save completes, and the failure callback clears it again.
			MBaaS.m_result = strDate;
			
			//データストアへ保存
			userStatus.saveInBackground(new MBaaSUserStatusUpdateSaveCallback(this));

			
		}
		catch (JSONException e)// json
		{
			//失敗
			MBaaS.FuncJsonErrorCode("ユーザー情報更新",e);
		}
	}
}
