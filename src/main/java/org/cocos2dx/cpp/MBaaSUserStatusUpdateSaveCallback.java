/*
 * Ends a UserStatus update begun by MBaaSUserStatusUpdateCallback, reporting success through
 * MBaaS.FinishProcess with MBaaS.m_userId in the message and failure through FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSUserStatusUpdateSaveCallback extends SaveCallback
{
	/**
	 * Held but not read by done.
	 */
	final MBaaSUserStatusUpdateCallback owner;

	MBaaSUserStatusUpdateSaveCallback(MBaaSUserStatusUpdateCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e)
	{
		// On failure m_result is cleared, so the time string set before the save is not left
		// behind.
		if (e == null)
		{
			//保存完了
			MBaaS.FinishProcess(true,false,"ユーザー情報更新: 成功 ID =" + MBaaS.m_userId);
		}
		else
		{
			//失敗
			MBaaS.m_result = "";
			// m_result is already empty when the error handler runs.
			MBaaS.FuncNetworkErrorCode("ユーザー情報更新",e);
		}
	}
}
