/*
 * Response handler for a confirmed rune upgrade: it runs the dialog's success callback once,
 * clearing it so it cannot run again, then closes the dialog.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RuneResultConfirmCallback extends ResponseHandler {
    final RuneResultConfirmListener confirmListener;

    RuneResultConfirmCallback(RuneResultConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (confirmListener.dialog.successCallback != null) {
            confirmListener.dialog.successCallback.run();
            confirmListener.dialog.successCallback = null;
        }

        // Dismiss is used rather than cancel, so the cancel listener's runeCUpgrade false request
        // is not sent.
        confirmListener.dialog.dismiss();
    }
}
