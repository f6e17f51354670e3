package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaS$56$1 extends SaveCallback
{
	final MBaaS$56 owner;

	MBaaS$56$1(MBaaS$56 owner)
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
			MBaaS.FinishProcess(true, false, "ユーザー情報（協力要請（ハート要請）日時のみ）更新成功 ID =" + MBaaS.m_userId);
		}
		else
		{
			//失敗
			MBaaS.FuncNetworkErrorCode("ユーザー情報（協力要請（ハート要請）日時のみ）更新", e);
		}
	}

}
