/*
 * Ends the item batch save, finishing as a success or passing the exception to
 * FuncNetworkErrorCode.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSUserItemsSaveCallback extends SaveCallback {
    final MBaaSUserItemsCallback outer;

    MBaaSUserItemsSaveCallback(MBaaSUserItemsCallback o) {
        outer = o;
    }

    @Override
    public void done(NCMBException e) {
        if (e == null) {
            MBaaS.FinishProcess(true, false, "アイテム登録成功");
        } else {
            MBaaS.FuncNetworkErrorCode("アイテム登録", e);
        }
    }
}
