/*
 * Receives the outcome of saving a new UserWorldCheat record and reports it to MBaaS, ending the
 * process on success.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSWorldCheatAddSaveCallback extends SaveCallback {
	/**
	 * Holds the callback that started the save; done never reads it.
	 */
	final MBaaSWorldCheatAddCallback owner;

	MBaaSWorldCheatAddSaveCallback(MBaaSWorldCheatAddCallback owner) {
		this.owner = owner;
	}

	@Override
	public void done(NCMBException e) {
		// A null exception means the record was created; any failure goes to the network error
		// handler.
		if (e == null) {
			//保存完了
			MBaaS.FinishProcess(true,false, "ワールド情報登録成功");
		} else {
			//失敗
			MBaaS.FuncNetworkErrorCode("ワールド情報の登録", e);
		}
	}

}
