package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

/**
 * Parsing comes before the update so that updateSelfInfo sees the new data.
 */
class TiantiRefreshCallback extends ResponseHandler
{
    TiantiRefreshCallback(TiantiRefreshConfirmTask parent)
    {
        this.parent = parent;
    }

    final TiantiRefreshConfirmTask parent;

    @Override
    public void onResponse(JSONObject object)
    {
        TiantiView.parseResponse(object);
        parent.parent.view.updateSelfInfo();
    }
}
