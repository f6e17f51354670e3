/*
 * Finishes the score update. Success reports MBaaS.m_userId; failure finishes directly with the
 * localized message and the second flag true, rather than going through FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSUserScoreSaveCallback extends SaveCallback {
    final MBaaSUserScoreCallback outer;

    MBaaSUserScoreSaveCallback(MBaaSUserScoreCallback o) {
        outer = o;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "ユーザースコア更新成功 ID =" + MBaaS.m_userId);
        } else {
            MBaaS.FinishProcess(false, true, "ユーザースコア更新失敗: " + e.getLocalizedMessage());
        }
    }
}
