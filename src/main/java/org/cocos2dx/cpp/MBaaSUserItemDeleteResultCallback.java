/*
 * Finishes the user-item delete: success reports uuid, and failure is handed to
 * FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;

class MBaaSUserItemDeleteResultCallback extends DeleteCallback {
    final MBaaSUserItemDeleteCallback outer;
    /**
     * uuid appears only in the success message, since the delete was already addressed by
     * objectId.
     */
    private final String uuid;

    MBaaSUserItemDeleteResultCallback(MBaaSUserItemDeleteCallback o, String uuid) {
        outer = o;
        this.uuid = uuid;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "ユーザーアイテム削除成功 ID = " + uuid);
        } else {
            MBaaS.FuncNetworkErrorCode("ユーザーアイテム削除", e);
        }
    }
}
