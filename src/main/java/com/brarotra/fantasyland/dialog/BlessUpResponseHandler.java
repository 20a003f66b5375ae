/*
 * Receives the bless level-up response and runs the caller's onSuccess, when one was given, for
 * any response delivered to onResponse, without reading the JSON body.
 */
package com.brarotra.fantasyland.dialog;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class BlessUpResponseHandler extends ResponseHandler
{
    final BlessUpClickListener parent;
    private final Runnable onSuccess;

    BlessUpResponseHandler(BlessUpClickListener parent, Runnable onSuccess)
    {
        this.parent = parent;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResponse(JSONObject resp)
    {
        if (onSuccess != null)
            onSuccess.run();
    }
}
