/*
 * Plays the "finished" sound once the server answers a request. The response body is ignored, and
 * the sound is queued as an event rather than played inside the callback.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class FinishedSoundCallback extends ResponseHandler
{
    final DataManager manager;

    FinishedSoundCallback(DataManager outer)
    {
        this.manager = outer;
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.finished));
    }
}
