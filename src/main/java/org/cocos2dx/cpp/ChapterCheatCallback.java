/*
 * Updates an existing UserChapterCheat record with four integers parsed from a JSON string given
 * at construction; the record's objectId comes from the object passed to Done. Parse errors go to
 * MBaaS.FuncJsonErrorCode and save errors to MBaaS.FuncNetworkErrorCode, while a successful save
 * calls MBaaS.FinishProcess.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChapterCheatCallback implements MBaaS.Callback_Record
{
    private final String data;

    ChapterCheatCallback( String data )
    {
        this.data = data;
    }

    @Override
    public void Done(NCMBObject object)
    {
        //JSONデータをパースしてサーバに格納する
        try
        {
            JSONObject form = new JSONObject( data );

            NCMBObject chapterCheat = new NCMBObject("UserChapterCheat");
            // Setting the objectId of the received record makes the save overwrite that record
            // instead of creating a new one, so object must be non-null.
            chapterCheat.setObjectId( object.getObjectId() );
            chapterCheat.put("world", form.getInt("world"));
            chapterCheat.put("stage", form.getInt("stage"));
            chapterCheat.put("countAreaOpenFriend", form.getInt("countAreaOpenFriend"));
            chapterCheat.put("countAreaOpenKey", form.getInt("countAreaOpenKey"));
            chapterCheat.saveInBackground(new SaveCallback()
            {
                @Override
                public void done(NCMBException e)
                {
                    if (e == null)
                    {
                        MBaaS.FinishProcess(true, false, "章情報更新成功 ID =" +MBaaS.m_userId );
                    }
                    else
                    {
                        MBaaS.FuncNetworkErrorCode("章情報更新", e);
                    }
                }
            });
        }
        catch ( JSONException e )
        {
            MBaaS.FuncJsonErrorCode("章情報更新", e);
        }
    }
}
