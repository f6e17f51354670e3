/*
 * Finishes the request date update begun by MBaaSCooperationRequestDateCallback, logging success
 * with the current m_userId or reporting a failure as a network error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSCooperationRequestDateSaveCallback extends SaveCallback
{
	final MBaaSCooperationRequestDateCallback owner;

	MBaaSCooperationRequestDateSaveCallback(MBaaSCooperationRequestDateCallback owner)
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
			MBaaS.FinishProcess(true, false, "ユーザー情報（協力要請日時のみ）更新成功 ID =" + MBaaS.m_userId);
		}
		else
		{
			//失敗
			MBaaS.FuncNetworkErrorCode("ユーザー情報（協力要請日時のみ）更新", e);
		}
	}

}
