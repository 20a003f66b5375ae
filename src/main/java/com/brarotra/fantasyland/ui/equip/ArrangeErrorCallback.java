/*
 * Handles the resort reply on the path where ArrangeRunnable found no deco items; whatever the
 * reply holds, it turns the equipment group to its next page.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ArrangeErrorCallback extends ResponseHandler
{
    final ArrangeRunnable runnable;

    ArrangeErrorCallback(ArrangeRunnable arrangerunnable)
    {
        runnable = arrangerunnable;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        runnable.clickListener.panel.equipGroup.turnToNextPage();
    }
}
