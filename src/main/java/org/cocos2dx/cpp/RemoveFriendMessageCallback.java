/*
 * Deletes the UserFriendMessage record that a prior lookup found for the target user, following
 * the same size rule as the other removal callbacks. One record is deleted in the background. Zero
 * records is already the wanted state and is reported as success. More than one is refused.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;

import java.util.List;

class RemoveFriendMessageCallback implements MBaaS.Callback_Records{

    private final String toUserId;

    RemoveFriendMessageCallback( String toId )
    {
        toUserId = toId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserFriendMessage");

        if( objects.size() == 1 )
        {
            //登録済みの場合は、削除
            String id = objects.get(0).getObjectId();
            data.setObjectId(id);
            data.deleteInBackground(new DeleteCallback() {
                @Override
                public void done(NCMBException e) {
                    if (e == null) {
                        MBaaS.FinishProcess(true, false, "フレンドメッセージ削除成功 ID = " + toUserId );
                    } else {
                        MBaaS.FinishProcess( false , true , "フレンドメッセージ削除失敗:" +  e.getLocalizedMessage() );
                    }
                }
            });
        }
        else if( objects.size() == 0 )
        {
            MBaaS.FinishProcess( true , false , "フレンドメッセージ削除成功: すでにありません" );
        }
        else
        {
            // With two or more matches nothing is deleted and the process ends at once; toUserId
            // appears in the message to identify the duplicated entry.
            MBaaS.FinishProcess( false , false , "フレンドメッセージ削除失敗: 同じIDが複数件登録されている ID = " + toUserId );
        }
    }
}
