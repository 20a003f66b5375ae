/*
 * Reply handler for a protect request: on success it enqueues a ProtectDoneEvent carrying the item
 * name, which refreshes the layout and then shows the success toast.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class ProtectCallback extends ResponseHandler
{
    final SendProtectRunnable parent;
    private final String itemName;

    ProtectCallback(SendProtectRunnable sendProtectRunnable, String name)
    {
        parent = sendProtectRunnable;
        itemName = name;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(new ProtectDoneEvent(this, itemName));
    }
}
