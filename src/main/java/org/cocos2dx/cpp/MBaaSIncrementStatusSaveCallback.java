/*
 * Finishes the UserStatus increment. Success reports MBaaS.m_userId; failure finishes directly
 * with the exception's localized message and the second flag true, instead of calling
 * FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSIncrementStatusSaveCallback extends SaveCallback {
    final MBaaSIncrementStatusCallback outer;

    MBaaSIncrementStatusSaveCallback(MBaaSIncrementStatusCallback o) {
        outer = o;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "増減成功 ID =" + MBaaS.m_userId);
        } else {
            MBaaS.FinishProcess(false, true, "増減失敗: " + e.getLocalizedMessage());
        }
    }
}
