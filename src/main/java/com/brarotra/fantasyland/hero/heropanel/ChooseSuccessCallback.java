/*
 * Passes the server's reply to the changeHeroCha request, which is sent when the choose state is
 * reChoose, unchanged to the panel's handleChooseResult.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChooseSuccessCallback extends ResponseHandler {
    final RechooseRequestTask task;

    ChooseSuccessCallback(RechooseRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject result) {
        task.panel.handleChooseResult(result);
    }
}
