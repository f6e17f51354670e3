/*
 * Finishes the friend-message delete. Success reports the objectId; failure finishes with the
 * exception's localized message and true as the second FinishProcess flag, unlike the callbacks
 * that send errors through FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;

class MBaaSFriendMessageDeleteResultCallback extends DeleteCallback {
    final MBaaSFriendMessageDeleteCallback outer;
    private final String objectId;

    MBaaSFriendMessageDeleteResultCallback(MBaaSFriendMessageDeleteCallback o, String objectId) {
        outer = o;
        this.objectId = objectId;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "フレンドメッセージ削除成功 ID = " + objectId);
        } else {
            MBaaS.FinishProcess(false, true, "フレンドメッセージ削除失敗:" + e.getLocalizedMessage());
        }
    }
}
