package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaS$57$1 extends SaveCallback
{
	final MBaaS$57 owner;

	MBaaS$57$1(MBaaS$57 owner)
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
			MBaaS.FinishProcess(true,false, "スコア登録成功");
		}
		else
		{
			//失敗
			MBaaS.FinishProcess(false,true, "スコア登録失敗: "+e.getLocalizedMessage());
		}
	}

}
