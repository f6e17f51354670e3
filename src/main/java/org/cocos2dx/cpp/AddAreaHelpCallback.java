/*
 * Handles the result of a lookup for an existing UserOpenAreaHelp record and saves a new one only
 * when that lookup returned nothing. The new record links the current user (MBaaS.m_userId) to the
 * target user with an area number and an allow flag. The outcome is reported once through
 * MBaaS.FinishProcess, either after the background save completes or at once when a record already
 * exists.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class AddAreaHelpCallback implements MBaaS.Callback_Records{

    private final String toUserId;
    private final int area;
    private final boolean allow;

    AddAreaHelpCallback( String toId , int area , boolean allow )
    {
        this.toUserId = toId;
        this.area = area;
        this.allow = allow;
    }
    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserOpenAreaHelp");

        // A non-empty list means a matching record exists, so nothing is saved and a duplicate is
        // reported with both flags false.
        if( objects.size() == 0 )
        {
            data.put("fromUserId" , MBaaS.m_userId);
            data.put("toUserId" , toUserId );
            data.put("area" , area );
            data.put("allow" , allow );
            data.saveInBackground(new SaveCallback()
            {
                @Override
                public void done(NCMBException e)
                {
                    if(e == null)
                    {
                        MBaaS.FinishProcess( true , false , "エリア解放ヘルプ追加成功 ID = " + toUserId );
                    }
                    else
                    {
                        MBaaS.FinishProcess( false , true , "エリア解放ヘルプ追加失敗:" +  e.getLocalizedMessage() );
                    }
                }
            });
        }
        else
        {
            //すでに登録済みの場合処理を終了
            MBaaS.FinishProcess( false , false , "エリア解放ヘルプ追加失敗: 登録済みです" );
        }
    }
}
