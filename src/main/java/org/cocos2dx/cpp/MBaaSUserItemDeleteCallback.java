/*
 * Deletes the UserItem record with the given objectId once the lookup returns, passing uuid along
 * for the result message. The returned record itself is not read.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSUserItemDeleteCallback implements MBaaS.Callback_Record {
    private final String uuid;
    private final String objectId;

    MBaaSUserItemDeleteCallback(String objectId, String uuid) {
        this.objectId = objectId;
        this.uuid = uuid;
    }

    @Override
    public void Done(NCMBObject object) {
        NCMBObject obj3 = new NCMBObject("UserItem");
        obj3.setObjectId(objectId);
        obj3.deleteInBackground(new MBaaSUserItemDeleteResultCallback(this, uuid));
    }
}
