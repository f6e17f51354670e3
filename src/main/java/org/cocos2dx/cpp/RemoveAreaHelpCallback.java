/*
 * Deletes the UserOpenAreaHelp record that a prior lookup found for the target user. Exactly one
 * match is deleted in the background and reported from its callback. No match counts as success
 * because nothing is left to remove. Two or more matches are reported as a failure without
 * deleting any.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;

import java.util.List;

class RemoveAreaHelpCallback implements MBaaS.Callback_Records{

    private final String toUserId;

    RemoveAreaHelpCallback( String toId )
    {
        toUserId = toId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserOpenAreaHelp");

        if( objects.size() == 1 )
        {
            //登録済みの場合は、削除
            String id = objects.get(0).getObjectId();
            // A new object carrying just the found objectId is enough to target the delete.
            data.setObjectId(id);
            data.deleteInBackground(new DeleteCallback() {
                @Override
                public void done(NCMBException e) {
                    if (e == null) {
                        MBaaS.FinishProcess(true, false, "エリア解放ヘルプ削除成功 ID = " + toUserId);
                    } else {
                        MBaaS.FinishProcess(false, true, "エリア解放ヘルプ削除失敗:" + e.getLocalizedMessage());
                    }
                }
            });
        }
        else if( objects.size() == 0 )
        {
            MBaaS.FinishProcess( true , false , "エリア解放ヘルプ削除成功: すでにありません" );
        }
        else
        {
            MBaaS.FinishProcess( false , false , "エリア解放ヘルプ削除失敗: 同じIDが複数件登録されている ID = " + toUserId );
        }
    }
}
