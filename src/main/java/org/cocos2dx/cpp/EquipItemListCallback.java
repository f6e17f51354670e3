/*
 * Keeps one UserEquipItem record per item for the current user in step with a held quantity, using
 * the result of a prior lookup for that item. More than one match ends with a failure report; a
 * single match supplies the objectId, so the later save or delete targets it. A positive quantity
 * saves (inserts or updates) the userId, item ID and quantity. Zero or less deletes the existing
 * record, or reports success if there was none.
 */
package org.cocos2dx.cpp;

import com.nifty.cloud.mb.DeleteCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.SaveCallback;

import java.util.List;

class EquipItemListCallback implements MBaaS.Callback_Records{

    private final int quantity;
    private final String itemId;

    EquipItemListCallback( int quantity , String itemId )
    {
        this.quantity = quantity;
        this.itemId = itemId;
    }

    @Override
    public void Done(List<NCMBObject> objects) {

        NCMBObject data = new NCMBObject("UserEquipItem");

        if( (objects.size() < 0) || (objects.size() > 1) )
        {
            MBaaS.FinishProcess( false , false , "装備アイテムリスト更新失敗: 同じIDが複数件登録されている ID = " + itemId );
            return;
        }

        // With an objectId set, the save updates the found record; with none, as after an empty
        // lookup, it creates a new one.
        if( objects.size() == 1 )
        {
            String id = objects.get(0).getObjectId();
            data.setObjectId(id);
        }

        //個数が０より多い場合、追加or更新
        if( quantity > 0 )
        {
            data.put("userId" , MBaaS.m_userId );
            data.put("equipItemId", itemId );
            data.put("quantity" , quantity );
            data.saveInBackground(new SaveCallback() {
                @Override
                public void done(NCMBException e) {
                    if (e == null) {
                        MBaaS.FinishProcess(true, false, "装備アイテムリスト更新成功 ID = " + itemId + " 数 = " + quantity );
                    } else {
                        MBaaS.FinishProcess(false, true, "装備アイテムリスト更新失敗:" + e.getLocalizedMessage() );
                    }
                }
            });
        }
        //個数が０以下の場合、削除
        else
        {
            if (objects.size() == 1) {
                //登録済みの場合は、削除
                data.deleteInBackground(new DeleteCallback() {
                    @Override
                    public void done(NCMBException e) {
                        if (e == null) {
                            MBaaS.FinishProcess(true, false, "装備アイテムリスト削除成功 ID = " + itemId );
                        } else {
                            MBaaS.FinishProcess(false, true, "装備アイテムリスト削除失敗:" + e.getLocalizedMessage() );
                        }
                    }
                });
            }
            else {
                // A quantity of 0 with no stored record is reported as success, since the wanted
                // state already holds.
                MBaaS.FinishProcess( true , false , "装備アイテムリスト削除成功: すでにありません" );
            }
        }
    }
}
