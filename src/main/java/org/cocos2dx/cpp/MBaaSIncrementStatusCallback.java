/*
 * Adds value to nameColumn on the UserStatus record returned by the lookup. Reusing its objectId
 * means the existing row is updated; the result is then handed to
 * MBaaSIncrementStatusSaveCallback.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSIncrementStatusCallback implements MBaaS.Callback_Record {
    private final String nameColumn;
    private final int value;

    MBaaSIncrementStatusCallback(String nameColumn, int value) {
        this.nameColumn = nameColumn;
        this.value = value;
    }

    @Override
    public void Done(NCMBObject object) {
        NCMBObject obj = new NCMBObject("UserStatus");
        obj.setObjectId(object.getObjectId());
        obj.increment(nameColumn, value);
        obj.saveInBackground(new MBaaSIncrementStatusSaveCallback(this));
    }
}
