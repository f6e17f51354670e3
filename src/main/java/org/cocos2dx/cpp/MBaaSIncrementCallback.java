/*
 * Adds value to one column of the found record, in the table named by nameTable. The save result
 * goes to MBaaSIncrementSaveCallback along with the names it needs for its message.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSIncrementCallback implements MBaaS.Callback_Record {
    private final String nameTable;
    private final String nameColumn;
    private final int value;

    MBaaSIncrementCallback(String nameTable, String nameColumn, int value) {
        this.nameTable = nameTable;
        this.nameColumn = nameColumn;
        this.value = value;
    }

    @Override
    public void Done(NCMBObject object) {
        NCMBObject obj = new NCMBObject(nameTable);
        obj.setObjectId(object.getObjectId());
        // increment applies a delta rather than setting a value, so a value of -5 on a stored 20
        // leaves 15.
        obj.increment(nameColumn, value);
        obj.saveInBackground(new MBaaSIncrementSaveCallback(this, nameTable, nameColumn));
    }
}
