/*
 * Response handler for the skill upgrade request; on a response it runs the callback given by
 * ItemUseClickListener and does nothing if that callback is null.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class UseItemCallback extends ResponseHandler
{
    private final Runnable callback;
    final ItemUseClickListener clickListener;

    UseItemCallback(ItemUseClickListener clickListener, Runnable callback)
    {
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject o)
    {
        if (callback != null)
            callback.run();
    }
}
