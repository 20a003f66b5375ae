/*
 * Finishes a produce request once the server answers. The caller's Runnable runs directly inside
 * onResponse, and after that the produce sound is queued on the EventManager. The response JSON
 * itself is not read.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class ProduceCallback extends ResponseHandler
{
    private final Runnable callback;
    final DataManager manager;

    ProduceCallback(DataManager outer, Runnable callback)
    {
        this.manager = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        // Unlike the harvest and happy paths, the callback runs immediately here instead of from a
        // queued task.
        if (callback != null)
            callback.run();

        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.produce));
    }
}
