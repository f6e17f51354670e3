/*
 * Receives the outcome of saving a new UserStageCheat record and reports it to MBaaS, ending the
 * process on success.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSStageCheatAddSaveCallback extends SaveCallback {
	/**
	 * Holds the callback that started the save; done never reads it.
	 */
	final MBaaSStageCheatAddCallback owner;

	MBaaSStageCheatAddSaveCallback(MBaaSStageCheatAddCallback owner) {
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e) {
		// A null exception means the record was created; any failure goes to the network error
		// handler.
		if (e == null) {
			//保存完了
			MBaaS.FinishProcess(true,false, "ステージ情報登録成功");
		} else {
			//失敗
			MBaaS.FuncNetworkErrorCode("ステージ情報登録", e);
		}
	}

}
