/*
 * Saves a UserFriend record from the current user to the given user, but only when the preceding
 * lookup returned no matching records; otherwise it ends the process as already registered.
 * MBaaS.FinishProcess is called once per run, from either the save callback or the duplicate
 * branch.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class AddFriendCallback implements MBaaS.Callback_Records{

    private final String toUserId;

    AddFriendCallback( String toId )
    {
        toUserId = toId;
    }
    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserFriend");

        if( objects.size() == 0 )
        {
            data.put("fromUserId" , MBaaS.m_userId);
            data.put("toUserId" , toUserId );
            data.saveInBackground(new SaveCallback()
            {
                @Override
                public void done(NCMBException e)
                {
                    if(e == null)
                    {
                        MBaaS.FinishProcess( true , false , "フレンド情報追加成功 ID = " + toUserId );
                    }
                    else
                    {
                        // A save error reports failure with the second flag true, whereas the
                        // already-registered branch passes false for both.
                        MBaaS.FinishProcess( false , true , "フレンド情報追加失敗:" +  e.getLocalizedMessage() );
                    }
                }
            });
        }
        else
        {
            //すでに登録済みの場合処理を終了
            MBaaS.FinishProcess( false , false , "フレンド情報追加失敗: 登録済みです" );
        }
    }
}
