/*
 * Sets point on the UserStageScore record found by the lookup to score. Reusing its objectId means
 * the existing row is overwritten; the result is reported via MBaaSUserScoreSaveCallback.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBObject;

class MBaaSUserScoreCallback implements MBaaS.Callback_Record {
    private final int score;

    MBaaSUserScoreCallback(int score) {
        this.score = score;
    }

    @Override
    public void Done(NCMBObject object) {
        NCMBObject obj = new NCMBObject("UserStageScore");
        obj.setObjectId(object.getObjectId());
        obj.put("point", score);
        obj.saveInBackground(new MBaaSUserScoreSaveCallback(this));
    }
}
