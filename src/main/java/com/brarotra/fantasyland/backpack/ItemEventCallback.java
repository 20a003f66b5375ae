/*
 * Response handler whose only action on a server response is to enqueue the UICommandEvent it was
 * built with, so the caller reacts once the request completes.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class ItemEventCallback extends ResponseHandler
{
    private final UICommandEvent callback;

    ItemEventCallback(UICommandEvent callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(callback);
    }
}
