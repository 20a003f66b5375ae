/*
 * UI event that defers a response to the EventManager queue. ResponseHandler.processResponse
 * enqueues it while a game activity is current. run later calls handleResponse with the activity
 * captured at enqueue time and the raw response.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class ResponseEventTask extends UICommandEvent
{
    final ResponseHandler handler;
    private final HandlerActivity activity;
    private final JSONObject rawParams;

    ResponseEventTask(ResponseHandler handler, HandlerActivity activity, JSONObject rawParams)
    {
        this.handler = handler;
        this.activity = activity;
        this.rawParams = rawParams;
    }

    @Override
    public void run()
    {
        handler.handleResponse(activity, rawParams);
    }
}
