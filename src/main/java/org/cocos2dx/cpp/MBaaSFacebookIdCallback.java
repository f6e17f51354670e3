/*
 * Sets just the facebookId column of the user's UserStatus row found by MBaaS.UpdateFacebookId. It
 * saves through an object carrying only that row's objectId, then ends the shared process with
 * success or a network error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSFacebookIdCallback
  implements MBaaS.Callback_Record
{
  private final String facebookId;
  private final String uuid;
  
  MBaaSFacebookIdCallback(String facebookId, String uuid)
  {
    this.facebookId = facebookId;
    this.uuid = uuid;
  }
  
  public void Done(NCMBObject record)
  {
    NCMBObject userStatus = new NCMBObject("UserStatus");
    userStatus.setObjectId(record.getObjectId());
    userStatus.put("facebookId", this.facebookId);
    userStatus.saveInBackground(new SaveCallback()
    {
      public void done(NCMBException error)
      {
        if (error == null) {
          // uuid is used only in this log text.
          MBaaS.FinishProcess(true, false, "ユーザー情報（facebookIdのみ）更新成功 ID =" + uuid);
        } else {
          MBaaS.FuncNetworkErrorCode("ユーザー情報（facebookIdのみ）更新", error);
        }
      }
    });
  }
}
