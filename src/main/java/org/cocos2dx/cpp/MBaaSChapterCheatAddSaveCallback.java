/*
 * Completes the chapter-row creation begun by MBaaSChapterCheatAddCallback, ending the shared
 * MBaaS process so that polling sees IsProcessing() turn false.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSChapterCheatAddSaveCallback extends SaveCallback
{
	final MBaaSChapterCheatAddCallback owner;

	MBaaSChapterCheatAddSaveCallback(MBaaSChapterCheatAddCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e)
	{
		// A null exception means the record was created; any failure goes to the network error
		// handler.
		if (e == null)
		{
			//保存完了
			MBaaS.FinishProcess(true, false, "章情報登録成功");
		}
		else
		{
			//失敗
			MBaaS.FuncNetworkErrorCode("章情報の作成", e);
		}
	}

}
