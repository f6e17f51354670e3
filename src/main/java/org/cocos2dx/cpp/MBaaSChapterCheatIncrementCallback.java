/*
 * Adds value to one column of the user's existing UserChapterCheat row, as located by
 * MBaaS.IncrementChapterCheat, then ends the shared process with success or a network error.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

class MBaaSChapterCheatIncrementCallback
  implements MBaaS.Callback_Record
{
  private final String nameColumn;
  private final int value;
  
  MBaaSChapterCheatIncrementCallback(String nameColumn, int value)
  {
    this.nameColumn = nameColumn;
    this.value = value;
  }
  
  public void Done(NCMBObject record)
  {
    NCMBObject chapterCheat = new NCMBObject("UserChapterCheat");
    // Reusing the found row's objectId makes the save update that row instead of creating another.
    chapterCheat.setObjectId(record.getObjectId());
    chapterCheat.increment(this.nameColumn, this.value);
    chapterCheat.saveInBackground(new SaveCallback()
    {
      public void done(NCMBException error)
      {
        if (error == null) {
          MBaaS.FinishProcess(true, false, "章情報更新成功 ID =" + MBaaS.m_userId);
        } else {
          MBaaS.FuncNetworkErrorCode("章情報更新", error);
        }
      }
    });
  }
}
