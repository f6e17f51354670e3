/*
 * Ends the update chain. Success finishes with MBaaS.m_userId, the table and the column in the
 * message, and a failed save goes to FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSUpdateSaveCallback extends SaveCallback {
    final MBaaSUpdateCallback outer;
    /**
     * These names are kept only for the success message.
     */
    private final String nameTable;
    private final String nameColumn;

    MBaaSUpdateSaveCallback(MBaaSUpdateCallback o, String t, String c) {
        outer = o;
        nameTable = t;
        nameColumn = c;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "更新成功 ID =" + MBaaS.m_userId + " テーブル=" + nameTable + " カラム=" + nameColumn);
        } else {
            MBaaS.FuncNetworkErrorCode("更新", e);
        }
    }
}
