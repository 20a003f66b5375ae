/*
 * Continuation for PurchaseItemRunnable. After the decoration selection is submitted and answered,
 * it ignores the JSON reply and buys the stored item id with the original listener.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PurchaseResponseHandler extends ResponseHandler
{
    private final int itemId;
    private final ResponseHandler listener;

    final PurchaseItemRunnable outer;

    PurchaseResponseHandler(PurchaseItemRunnable parent, int itemId, ResponseHandler listener)
    {
        outer = parent;
        this.itemId = itemId;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject res)
    {
        DataManager.instance.purchaseItem(itemId, listener);
    }
}
