/*
 * Receives the result of the UserStageCheat update and reports it to MBaaS; the success message
 * carries MBaaS.m_userId as read when the save finishes.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSStageCheatUpdateSaveCallback extends SaveCallback
{
	/**
	 * Holds the update callback that started the save; done does not use it.
	 */
	final MBaaSStageCheatUpdateCallback owner;

	MBaaSStageCheatUpdateSaveCallback(MBaaSStageCheatUpdateCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e)
	{
		// A null exception means the save succeeded; any failure goes to the network error
		// handler.
		if (e == null)
		{
			//保存完了
			MBaaS.FinishProcess(true, false, "ステージ情報更新成功 ID =" + MBaaS.m_userId);
		}
		else
		{
			//失敗
			MBaaS.FuncNetworkErrorCode("ステージ情報更新:", e);
		}
	}

}
