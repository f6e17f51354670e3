/*
 * Writes the current user's score for one stage, identified by area and number, into
 * UserStageScore, using a prior lookup to choose between update and insert. Two or more matches
 * end with a failure and no write. One match lends its objectId, so the save overwrites it, and an
 * empty list leads to a new record. Every save overwrites point, so a lower score replaces a
 * higher one.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class StageScoreCallback implements MBaaS.Callback_Records{


    private final int area;
    private final int number;
    private final int point;

    StageScoreCallback( int area , int number , int point )
    {
        this.area = area;
        this.number = number;
        this.point = point;
    }

    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserStageScore");

        if( (objects.size() < 0) || (objects.size() > 1) )
        {
            MBaaS.FinishProcess( false , false , "ステージスコア情報更新失敗: 同じIDが複数件登録されている ID = " + MBaaS.m_userId + " area = " + area + " number = " + number );
            return;
        }

        if( objects.size() == 1 )
        {
            String id = objects.get(0).getObjectId();
            data.setObjectId(id);
        }

        data.put("userId" , MBaaS.m_userId );
        data.put("area" , area );
        data.put("number" , number );
        data.put("point" , point );
        // The result is reported only from the save callback, so FinishProcess runs after the
        // server replies.
        data.saveInBackground(new SaveCallback() {
            @Override
            public void done(NCMBException e) {
                if(e == null)
                {
                    MBaaS.FinishProcess( true , false , "ステージスコア情報更新成功: ID = " + MBaaS.m_userId + " area = " + area + " number = " + number + " point = " + point );
                }
                else
                {
                    MBaaS.FinishProcess( false , true , "ステージスコア情報更新失敗:" +  e.getLocalizedMessage() );
                }
            }
        });
    }
}
