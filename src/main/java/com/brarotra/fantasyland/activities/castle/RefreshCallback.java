/*
 * Response handler for use after a data refresh: when the reply arrives, it enters the city of the
 * army item held by the listener that started the refresh.
 */
package com.brarotra.fantasyland.activities.castle;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RefreshCallback extends ResponseHandler
{
    final ArmyItemClickListener listener;

    RefreshCallback(ArmyItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        listener.item.enterCity();
    }
}
