/*
 * Reports the result of saving a new UserStageScore row, with both outcomes ending through
 * MBaaS.FinishProcess and a failure flagged as an error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSStageScoreAddSaveCallback extends SaveCallback
{
	/**
	 * Kept as a reference to the starting callback and not read by done.
	 */
	final MBaaSStageScoreAddCallback owner;

	MBaaSStageScoreAddSaveCallback(MBaaSStageScoreAddCallback owner)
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
