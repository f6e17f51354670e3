/*
 * Reports the outcome of deleting one UserFriend record. Success finishes the process with both
 * ids in the message, and a failure is passed to FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;

class MBaaSFriendDeleteResultCallback extends DeleteCallback {
    final MBaaSFriendDeleteCallback outer;
    /**
     * uuid and userId are kept only so they can appear in the success message.
     */
    private final String uuid;
    private final String userId;

    MBaaSFriendDeleteResultCallback(MBaaSFriendDeleteCallback o, String uuid, String userId) {
        outer = o;
        this.uuid = uuid;
        this.userId = userId;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "ユーザーフレンド削除成功 ID1 = " + uuid + ", ID2 = " + userId);
        } else {
            MBaaS.FuncNetworkErrorCode("ユーザーフレンド", e);
        }
    }
}
