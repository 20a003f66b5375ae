/*
 * Handles the reply for a confirmed sale; it does no UI work itself but enqueues a ClearItemTask
 * on the event manager.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class SellResponse extends ResponseHandler
{
    final SellClickCallback owner;

    SellResponse(final SellClickCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(new ClearItemTask(this));
    }
}
