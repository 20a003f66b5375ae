/*
 * Response handler for enabling a rune: on success it selects that rune by storing its position in
 * the HeroMedalView's state, then redraws the rune list and buttons.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RuneEnableCallback extends ResponseHandler {
    final RuneEnableRequest enableRequest;
    private final int position;

    RuneEnableCallback(RuneEnableRequest enableRequest, int position) {
        this.enableRequest = enableRequest;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject rootObject) {
        enableRequest.enableListener.view.state = position;
        enableRequest.enableListener.view.populateRunes();
        enableRequest.enableListener.view.updateButtons();
    }
}
