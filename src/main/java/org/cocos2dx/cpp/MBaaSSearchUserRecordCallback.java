/*
 * First step of a player search: reads userId from the caller's own record (an empty string when
 * absent) and asks MBaaS.FuncCheckSearchedUser for the records to exclude, passing searchId and
 * uuid on to the query step.
 */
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
    String myUserId = record.getString("userId");
    if (myUserId == null) {
      myUserId = "";
    }
    MBaaS.FuncCheckSearchedUser(myUserId, new MBaaSSearchUserQueryCallback(searchId, myUserId, uuid));
  }
}
