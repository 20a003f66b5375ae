/*
 * Forwards the server's reply to the changeHero request from RechooseRequestTask, unchanged and
 * uninspected, to the panel's handleChooseResult.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChooseFailureCallback extends ResponseHandler {
    final RechooseRequestTask task;

    ChooseFailureCallback(RechooseRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject result) {
        task.panel.handleChooseResult(result);
    }
}
