/*
 * Handles the server reply to a forgot-password request by showing a text dialog built from the
 * password_send string and the address the request was sent for; the JSON body is not read.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

class EmailPasswordCallback extends ResponseHandler {

    final EmailPasswordSubmitListener listener;
    private final String email;

    EmailPasswordCallback(EmailPasswordSubmitListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }

    @Override
    public void onResponse(JSONObject json) {
        String text = com.brarotra.framework.ui.UiUtils.formatResource(R.string.password_send, email);
        ErrorDialogs.showText(text);
    }
}
