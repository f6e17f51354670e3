package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSSearchUserRecordCallback
  implements MBaaS.Callback_Record
{
  private final String searchId;
  private final String uuid;
  
  MBaaSSearchUserRecordCallback(String searchId, String uuid)
  {
    this.searchId = searchId;
    this.uuid = uuid;
  }
  
  public void Done(NCMBObject record)
  {
    String tmpUserId = record.getString("userId");
    if (tmpUserId == null) {
      tmpUserId = "";
    }
    final String myUserId = tmpUserId;
    MBaaS.FuncCheckSearchedUser(myUserId, new MBaaSSearchUserQueryCallback(searchId, myUserId, uuid));
  }
}
