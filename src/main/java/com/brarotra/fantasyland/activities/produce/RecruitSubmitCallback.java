/*
 * Server response handler for the batch recruit request: queues the produce sound effect, then
 * finishes the one-key recruit activity, reached through the submit runnable and its click
 * listener.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class RecruitSubmitCallback extends ResponseHandler {
    final RecruitSubmitRunnable submitter;

    RecruitSubmitCallback(RecruitSubmitRunnable recruitSubmitRunnable) {
        this.submitter = recruitSubmitRunnable;
    }

    @Override
    public void onResponse(JSONObject data) {
        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.produce));
        submitter.clickListener.activity.finish();
    }
}
