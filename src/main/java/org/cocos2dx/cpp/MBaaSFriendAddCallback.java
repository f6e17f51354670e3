/*
 * Receives the records found for a friend pair and decides whether adding may go ahead. Its mode
 * and inUserId are passed on to MBaaSFriendAddRecordCallback, which writes the record.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

import java.util.List;

class MBaaSFriendAddCallback implements MBaaS.Callback_Records {
    private final String uuid;
    private final int mode;
    private final String inUserId;

    MBaaSFriendAddCallback(String uuid, int mode, String inUserId) {
        this.uuid = uuid;
        this.mode = mode;
        this.inUserId = inUserId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {
        // Zero matches means the pair is new. One or more means it is already stored, so no second
        // record is written.
        if (objects.size() == 0) {
            /* マスターユーザーIDを取得 */
            MBaaS.FuncCheckUser(uuid, new MBaaSFriendAddRecordCallback(this, mode, inUserId));
        } else {
            /* 登録済みエラー */
            MBaaS.m_errorStatus = 101;
            MBaaS.FinishProcess(false, false, "フレンド情報追加失敗: 登録済みです");
        }
    }
}
