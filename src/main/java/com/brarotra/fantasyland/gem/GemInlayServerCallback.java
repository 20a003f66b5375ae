/*
 * Server response handler for an inlay request on one item: it ignores the reply body and enqueues
 * a GemInlayRefreshTask on the event manager, so the panel reloads happen in that task rather than
 * inside this response call.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class GemInlayServerCallback extends ResponseHandler
{
    final GemInlayClickListener parent;
    private final MyItemUI item;

    GemInlayServerCallback(GemInlayClickListener parent, MyItemUI item)
    {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        EventManager.instance.enqueue(new GemInlayRefreshTask(this, item));
    }
}
