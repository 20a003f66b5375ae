/*
 * Ends the deco-items path of the arrange flow: after the resort sent by ArrangeCallback answers,
 * it reaches the panel through the callback chain and turns the equipment page.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ArrangeRefreshCallback extends ResponseHandler
{
    final ArrangeCallback callback;

    ArrangeRefreshCallback(ArrangeCallback arrangecallback)
    {
        callback = arrangecallback;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        callback.runnable.clickListener.panel.equipGroup.turnToNextPage();
    }
}
