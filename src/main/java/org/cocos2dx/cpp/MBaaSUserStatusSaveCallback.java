/*
 * Reports the result of a UserStatus save started by MBaaSUserStatusCallback, appending
 * MBaaS.m_userId on success and the exception text on failure.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSUserStatusSaveCallback extends SaveCallback
{
	/**
	 * Reference to the starting callback; done does not use it.
	 */
	final MBaaSUserStatusCallback owner;

	MBaaSUserStatusSaveCallback(MBaaSUserStatusCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e)
	{
		// Failure is reported through FinishProcess with the exception message, not through the
		// network error handler.
		if (e == null)
		{
			//保存完了
			MBaaS.FinishProcess(true, false, "ユーザーステータス更新成功 ID =" + MBaaS.m_userId);
		}
		else
		{
			//失敗
			MBaaS.FinishProcess(false, true, "ユーザーステータス更新失敗: " + e.getLocalizedMessage());
		}
	}

}
