/*
 * Handles the reply to the tianti load request. It parses the reply into the shared tianti state,
 * then redraws the player's own info.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

/**
 * Handles the reply to a paid tianti refresh. It parses it the same way as a load, then redraws
 * the view it reaches through the confirm task and the click listener.
 */
class TiantiLoadCallback extends ResponseHandler
{
    TiantiLoadCallback(TiantiView view)
    {
        this.view = view;
    }

    final TiantiView view;

    @Override
    public void onResponse(JSONObject object)
    {
        TiantiView.parseResponse(object);
        view.updateSelfInfo();
    }
}
