/*
 * Finishes the message-send chain, reporting success or passing the save exception to
 * FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSMailSaveCallback extends SaveCallback {
    final MBaaSMailCallback outer;

    MBaaSMailSaveCallback(MBaaSMailCallback o) {
        outer = o;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "メール登録成功");
        } else {
            MBaaS.FuncNetworkErrorCode("メール登録", e);
        }
    }
}
