/*
 * Lets PurchaseRunnable submit the hero's pending selection first: when that reply arrives,
 * whatever its content, the prepared accessory request is started.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

import org.json.JSONObject;

class PurchaseCallback extends ResponseHandler
{
    final PurchaseRunnable runnable;
    private final ServerRequest request;
    
    PurchaseCallback(PurchaseRunnable purchaserunnable, ServerRequest request)
    {
        this.runnable = purchaserunnable;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        request.start();
    }
}
