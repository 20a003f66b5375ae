/*
 * Reply handler for an unprotect request: on success it enqueues an UnprotectDoneEvent with the
 * item name, which refreshes the hero backpack and then shows the unprotect toast.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class UnprotectCallback extends ResponseHandler
{
    final SendUnprotectRunnable parent;
    private final String itemName;

    UnprotectCallback(SendUnprotectRunnable sendUnprotectRunnable, String string)
    {
        parent = sendUnprotectRunnable;
        itemName = string;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(new UnprotectDoneEvent(this, itemName));
    }
}
