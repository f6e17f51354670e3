/*
 * Adds a UserFriendMessage record from the current user to a target user, carrying a type string
 * and a value string. The lookup's list decides the path. An empty list leads to a background save
 * whose callback reports the result, and any other size ends at once with a failure report. Any
 * existing record therefore blocks the insert.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class AddFriendMessageCallback implements MBaaS.Callback_Records{

    private final String toUserId;
    private final String type;
    private final String value;

    AddFriendMessageCallback( String toId , String type , String value )
    {
        this.toUserId = toId;
        this.type = type;
        this.value = value;
    }
    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserFriendMessage");

        if( objects.size() == 0 )
        {
            data.put("fromUserId" , MBaaS.m_userId);
            data.put("toUserId" , toUserId );
            data.put("type" , type );
            data.put("value" , value );
            // MBaaS.m_userId is read when the fields are filled, before the save, so the record
            // stores whatever value it holds at this moment.
            data.saveInBackground(new SaveCallback()
            {
                @Override
                public void done(NCMBException e)
                {
                    if(e == null)
                    {
                        MBaaS.FinishProcess( true , false , "フレンドメッセージ追加成功 ID = " + toUserId );
                    }
                    else
                    {
                        MBaaS.FinishProcess( false , true , "フレンドメッセージ追加失敗:" +  e.getLocalizedMessage() );
                    }
                }
            });
        }
        else
        {
            //すでに登録済みの場合処理を終了
            MBaaS.FinishProcess( false , false , "フレンドメッセージ追加失敗: 登録済みです" );
        }
    }
}
