/*
 * Response handler for a declined rune upgrade that clears the dialog's success callback without
 * running it, so nothing is left to run later.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RuneResultDismissCallback extends ResponseHandler {
    final RuneResultDismissListener cancelListener;

    RuneResultDismissCallback(RuneResultDismissListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        cancelListener.dialog.successCallback = null;
    }
}
