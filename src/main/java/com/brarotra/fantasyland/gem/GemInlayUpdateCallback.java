/*
 * Response handler for the detach confirmation: it ignores the reply body and enqueues a
 * GemInlayUpdateTask, which performs the panel reloads from the event queue.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class GemInlayUpdateCallback extends ResponseHandler
{
    final GemInlayConfirmListener owner;

    GemInlayUpdateCallback(GemInlayConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        EventManager.instance.enqueue(new GemInlayUpdateTask(this));
    }
}
