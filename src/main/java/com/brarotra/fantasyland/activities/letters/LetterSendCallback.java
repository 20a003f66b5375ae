/*
 * Handles the server reply to a composed letter. On success it shows a confirmation message, after
 * which LetterSendSuccessRunnable closes the compose screen. Errors are left to the inherited
 * ResponseHandler handling.
 */
package com.brarotra.fantasyland.activities.letters;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class LetterSendCallback extends ResponseHandler {
    final LetterSendClickListener owner;

    LetterSendCallback(LetterSendClickListener sendClickListener) {
        owner = sendClickListener;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        ErrorDialogs.showMessageAndRun(R.string.letter_send_success, new LetterSendSuccessRunnable(this));
    }
}
