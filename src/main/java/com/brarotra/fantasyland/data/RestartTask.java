/*
 * Response handler that posts a Restart event through EventManager as soon as the server responds,
 * whatever the response contains.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class RestartTask extends ResponseHandler
{
    final DataManager manager;

    RestartTask(DataManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        EventManager.instance.post(EventType.Restart);
    }
}
