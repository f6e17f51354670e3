/*
 * Acts on the UserFriend records matched for the pair uuid/userId, based on how many there are.
 * Exactly one is deleted by its objectId, with the outcome passed to
 * MBaaSFriendDeleteResultCallback; none counts as already deleted, and more than one ends as a
 * failure.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.util.List;

class MBaaSFriendDeleteCallback implements MBaaS.Callback_Records {
    private final String uuid;
    private final String userId;

    MBaaSFriendDeleteCallback(String uuid, String userId) {
        this.uuid = uuid;
        this.userId = userId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {
        if (objects.size() == 1) {
            // The delete is addressed by objectId alone, copied from the single match.
            NCMBObject obj3 = new NCMBObject("UserFriend");
            obj3.setObjectId(objects.get(0).getObjectId());
            obj3.deleteInBackground(new MBaaSFriendDeleteResultCallback(this, uuid, userId));
        } else if (objects.size() == 0) {
            // Finding nothing to delete still finishes as a success, with status 100 set first.
            MBaaS.m_errorStatus = 100;
            MBaaS.FinishProcess(true, false, "ユーザーフレンド削除成功: すでにありません");
        } else {
            MBaaS.m_errorStatus = 101;
            MBaaS.FinishProcess(false, false, "ユーザーフレンド削除失敗: 同じIDが複数件登録されている ID1 = " + uuid + ", ID2 = " + userId);
        }
    }
}
