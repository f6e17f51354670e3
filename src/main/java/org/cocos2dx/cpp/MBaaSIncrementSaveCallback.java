/*
 * Ends the increment chain. Success finishes with the current MBaaS.m_userId plus the table and
 * column names, and a failed save goes to FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSIncrementSaveCallback extends SaveCallback {
    final MBaaSIncrementCallback outer;
    /**
     * The table and column names are held only for the success message.
     */
    private final String nameTable;
    private final String nameColumn;

    MBaaSIncrementSaveCallback(MBaaSIncrementCallback o, String t, String n) {
        outer = o;
        nameTable = t;
        nameColumn = n;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "増減成功 ID =" + MBaaS.m_userId + " テーブル=" + nameTable + " カラム=" + nameColumn);
        } else {
            MBaaS.FuncNetworkErrorCode("増減", e);
        }
    }
}
