package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class MojoSpendResponse extends ResponseHandler
{
    private final int mojoCount;
    final MojoCheckListener listener;

    MojoSpendResponse(MojoCheckListener listener, int mojoCount)
    {
        this.listener = listener;
        this.mojoCount = mojoCount;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // Runs the follow-up as a queued UI command instead of directly inside the server response
        // callback.
        EventManager.instance.enqueue(new SpendMojoTask(this, mojoCount));
    }
}
