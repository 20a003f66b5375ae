/*
 * Reply handler for a pet feeding request: it forwards the JSON to the dialog's success handler
 * when one was supplied, then closes the dialog.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class FeedPetCallback extends ResponseHandler {

    final FeedPetConfirmListener listener;

    FeedPetCallback(FeedPetConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        if (listener.dialog.successCallback != null) {
            listener.dialog.successCallback.onResponse(json);
        }
        listener.dialog.dismiss();
    }
}
