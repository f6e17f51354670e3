/*
 * Deletes the UserFriendMessage record whose lookup by objectId came back in objects, and treats
 * the match count as the outcome. One match is deleted, zero is reported as already gone, and two
 * or more end as a failure.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.util.List;

class MBaaSFriendMessageDeleteCallback implements MBaaS.Callback_Records {
    private final String objectId;

    MBaaSFriendMessageDeleteCallback(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {
        // The object is built before the count is checked, but it is only used in the single-match
        // branch.
        NCMBObject obj3 = new NCMBObject("UserFriendMessage");
        if (objects.size() == 1) {                    //ユニークID確認OK
            String id = objects.get(0).getObjectId();
            obj3.setObjectId(id);
            obj3.deleteInBackground(new MBaaSFriendMessageDeleteResultCallback(this, objectId));
        } else if (objects.size() == 0) {            //すでになし
            MBaaS.m_errorStatus = 100;
            MBaaS.FinishProcess(true, false, "フレンドメッセージ削除成功: すでにありません");
        } else {                                    //怪しいbug
            MBaaS.m_errorStatus = 101;
            MBaaS.FinishProcess(false, false, "フレンドメッセージ削除失敗: 同じIDが複数件登録されている ID = " + objectId);
        }

    }
}
