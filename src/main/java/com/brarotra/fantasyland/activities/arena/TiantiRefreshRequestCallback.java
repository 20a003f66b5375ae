/*
 * Handles the reply to a free tianti refresh. It parses the reply into the shared tianti state and
 * redraws the view through its click listener.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class TiantiRefreshRequestCallback extends ResponseHandler
{
    TiantiRefreshRequestCallback(TiantiRefreshClickListener parent)
    {
        this.parent = parent;
    }

    final TiantiRefreshClickListener parent;

    @Override
    public void onResponse(JSONObject object)
    {
        TiantiView.parseResponse(object);
        parent.view.updateSelfInfo();
    }
}
