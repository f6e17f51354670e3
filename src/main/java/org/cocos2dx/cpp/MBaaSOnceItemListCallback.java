/*
 * Makes the user's UserOnceItem row for one item match a wanted quantity. MBaaS.UpdateOnceItemList
 * passes every row found for the userId and item id, and this callback creates, overwrites or
 * deletes that row.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class MBaaSOnceItemListCallback
  implements MBaaS.Callback_Records
{
  private final int quantity;
  private final String itemId;
  
  MBaaSOnceItemListCallback(int quantity, String itemId)
  {
    this.quantity = quantity;
    this.itemId = itemId;
  }
  
  public void Done(List<NCMBObject> records)
  {
    NCMBObject onceItem = new NCMBObject("UserOnceItem");
    // Only zero or one existing row is handled; more rows end the process as a failure without
    // touching any of them.
    if ((records.size() >= 0) && (records.size() <= 1))
    {
      if (records.size() == 1)
      {
        String objectId = records.get(0).getObjectId();
        // With the found objectId the save or delete targets that row; without it, a save creates
        // a new row.
        onceItem.setObjectId(objectId);
      }
      // A positive quantity replaces the stored count rather than adding to it: a stored 5 saved
      // with quantity 2 becomes 2.
      if (this.quantity > 0)
      {
        onceItem.put("userId", MBaaS.m_userId);
        onceItem.put("onceItemId", this.itemId);
        onceItem.put("quantity", this.quantity);
        onceItem.saveInBackground(new SaveCallback()
        {
          public void done(NCMBException error)
          {
            if (error == null) {
              MBaaS.FinishProcess(true, false, "消費アイテムリスト更新成功 ID = " + itemId + " 数 = " + quantity);
            } else {
              MBaaS.FinishProcess(false, true, "消費アイテムリスト更新失敗:" + error.getLocalizedMessage());
            }
          }
        });
      }
      else if (records.size() == 1)
      {
        // A quantity of zero or below removes the existing row.
        onceItem.deleteInBackground(new DeleteCallback()
        {
          public void done(NCMBException error)
          {
            if (error == null) {
              MBaaS.FinishProcess(true, false, "消費アイテムリスト削除成功 ID = " + itemId);
            } else {
              MBaaS.FinishProcess(false, true, "消費アイテムリスト削除失敗:" + error.getLocalizedMessage());
            }
          }
        });
      }
      else
      {
        // Having nothing to delete counts as success.
        MBaaS.FinishProcess(true, false, "消費アイテムリスト削除成功: すでにありません");
      }
    }
    else {
      MBaaS.FinishProcess(false, false, "消費アイテムリスト更新失敗: 同じIDが複数件登録されている ID = " + itemId);
    }
  }
}
