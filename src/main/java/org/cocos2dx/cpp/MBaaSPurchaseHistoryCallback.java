/*
 * Records one purchase: it takes the userId from the UserStatus row that MBaaS.AddPurchaseHistory
 * found and inserts a UserPurchaseHistory row with the jewel amount. It then ends the process with
 * success or a network error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSPurchaseHistoryCallback
  implements MBaaS.Callback_Record
{
  private final int jewel;
  
  MBaaSPurchaseHistoryCallback(int jewel)
  {
    this.jewel = jewel;
  }
  
  public void Done(NCMBObject record)
  {
    String userId = record.getString("userId");
    if (userId == null) {
      userId = "";
    }
    // No objectId is set, so each call adds a new row and earlier purchases stay.
    NCMBObject purchaseHistory = new NCMBObject("UserPurchaseHistory");
    purchaseHistory.put("userId", userId);
    purchaseHistory.put("jewel", this.jewel);

    purchaseHistory.saveInBackground(new SaveCallback()
    {
      public void done(NCMBException error)
      {
        if (error == null) {
          MBaaS.FinishProcess(true, false, "購入履歴登録成功");
        } else {
          MBaaS.FuncNetworkErrorCode("購入履歴登録", error);
        }
      }
    });
  }
}
