/*
 * Second step of a player search. It takes records that each carry a userId and queries UserStatus
 * for up to 20 rows whose userId is none of those and not the caller's own. It can narrow them to
 * an exact searchId and puts the newest updateDate first. The results go to
 * MBaaSSearchUserCallback along with the stored uuid.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.NCMBQuery;

import java.util.ArrayList;
import java.util.List;

class MBaaSSearchUserQueryCallback
  implements MBaaS.Callback_Records
{
  /**
   * Matched exactly against the searchId column; null drops that filter, so any player not
   * excluded can match.
   */
  private final String searchId;
  private final String myUserId;
  private final String uuid;

  MBaaSSearchUserQueryCallback(String searchId, String myUserId, String uuid)
  {
    this.searchId = searchId;
    this.myUserId = myUserId;
    this.uuid = uuid;
  }

  public void Done(List<NCMBObject> records)
  {
    NCMBQuery<NCMBObject> query = NCMBQuery.getQuery("UserStatus");
    // Sized one past the record count to leave room for myUserId, which is appended after the
    // loop.
    List<String> excludedIds = new ArrayList<String>(records.size() + 1);
    int i = 0;
    while (i < records.size())
    {
      Debug.Log(Debug.LogType.DEBUG, "mBaaS", "除外userID:" + records.get(i).getString("userId"));
      excludedIds.add(records.get(i).getString("userId"));
      i++;
    }
    // Appending myUserId keeps the caller out of the results even when records is empty; records
    // with userIds A and B give the exclusion list [A, B, myUserId].
    excludedIds.add(myUserId);
    query.whereNotContainedIn("userId", excludedIds);
    if (searchId != null) {
      query.whereEqualTo("searchId", searchId);
    }
    query.setLimit(20);
    query.orderByDescending("updateDate");
    query.findInBackground(new MBaaSSearchUserCallback(this, uuid));
  }
}
