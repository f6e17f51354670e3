/*
 * Ends the friend-add chain: a save with no exception finishes the process as a success, otherwise
 * the exception goes to FuncNetworkErrorCode for reporting.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSFriendAddSaveCallback extends SaveCallback {
    final MBaaSFriendAddRecordCallback outer;

    MBaaSFriendAddSaveCallback(MBaaSFriendAddRecordCallback o) {
        outer = o;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "フレンド情報登録成功");
        } else {
            MBaaS.FuncNetworkErrorCode("フレンド情報登録", e);
        }
    }
}
