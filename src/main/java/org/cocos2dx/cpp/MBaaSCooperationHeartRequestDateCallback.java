/*
 * Stamps the current time into the cooperationHeartRequestDate column of the user's UserStatus
 * row, found by MBaaS and updated in place by objectId.
 * MBaaSCooperationHeartRequestDateSaveCallback then ends the process.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.util.Date;

class MBaaSCooperationHeartRequestDateCallback implements MBaaS.Callback_Record
{
	@Override
	public void Done(NCMBObject obj)
	{
		// 保存先クラスの作成
		NCMBObject userStatus = new NCMBObject("UserStatus");
		// 更新対象のIDを設定
		userStatus.setObjectId(obj.getObjectId());

		// The stored date is the device's current time, not a value supplied by the caller.
		Date nowDate = new Date();

		Debug.Log(Debug.LogType.DEBUG,"mBaaS","nowDate="+nowDate);
		//各種データの適用
		userStatus.put("cooperationHeartRequestDate", nowDate);

		//データストアへ保存
		userStatus.saveInBackground(new MBaaSCooperationHeartRequestDateSaveCallback(this));
	}
}
