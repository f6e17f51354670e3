/*
 * Builds and saves a UserFriend record once the caller's user record arrives, with the direction
 * of the pair set by mode. The save result goes to MBaaSFriendAddSaveCallback.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSFriendAddRecordCallback implements MBaaS.Callback_Record {
    final MBaaSFriendAddCallback outer;
    private final int mode;
    private final String inUserId;

    MBaaSFriendAddRecordCallback(MBaaSFriendAddCallback o, int mode, String inUserId) {
        outer = o;
        this.mode = mode;
        this.inUserId = inUserId;
    }

    @Override
    public void Done(NCMBObject object) {
        String userId = object.getString("userId");
        // A missing userId is stored as an empty string rather than null.
        if (userId == null) {
            userId = "";
        }
        NCMBObject friend = new NCMBObject("UserFriend");
        // Mode 0 writes the caller as fromUserId and inUserId as toUserId. Any other mode swaps
        // the two, so mode 1 makes inUserId the sender.
        if (mode == 0) {
            friend.put("fromUserId", userId);    //自分
            friend.put("toUserId", inUserId);
        } else {
            friend.put("fromUserId", inUserId);
            friend.put("toUserId", userId);
        }
        friend.saveInBackground(new MBaaSFriendAddSaveCallback(this));
    }
}
