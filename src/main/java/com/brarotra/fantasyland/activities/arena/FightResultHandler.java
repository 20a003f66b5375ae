/*
 * Handles the reply to a single arena training fight started from OpponentCallback. An optional re
 * object becomes an EventInfo that is opened at once or, for the training type, deferred through a
 * DelayedDismissRunnable stored with a 1200 ms duration before a dialog is posted.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.EventInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FightResultHandler extends ResponseHandler {
    final OpponentCallback parent;
    private final ArenaData data;

    FightResultHandler(OpponentCallback parent, ArenaData data) {
        super();
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject jsonResponse = response.optJSONObject("re"); // optional result
        if (jsonResponse != null) {
            EventInfo result = new EventInfo();
            result.loadJson(jsonResponse);
            if (result.isTrainType()) {
                HandlerActivity.putValue("callback", new DelayedDismissRunnable(this, result));
                HandlerActivity.putValue("dura", 1200L);
                HandlerActivity.postDialog(416);
            } else
                result.openEvent();
        }

        // Runs whether or not re was present, refreshing arena state from the reply for the rival
        // that was fought.
        ArenaActivity.updateArenas(response, data.getKey());
    }
}
