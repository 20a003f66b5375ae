/*
 * Handles a successful champion vote. It runs the optional success callback, then dismisses the
 * player detail dialog it reaches through the listener.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PlayerDetailConfirmCallback extends ResponseHandler
{
    PlayerDetailConfirmCallback(PlayerDetailConfirmListener parent, Runnable onSuccess)
    {
        this.parent = parent;
        this.onSuccess = onSuccess;
    }

    final PlayerDetailConfirmListener parent;
    private final Runnable onSuccess;

    @Override
    public void onResponse(JSONObject object)
    {
        // The callback runs before the dismiss; a null callback is skipped. On errors the base
        // handler runs and the dialog stays open.
        if (onSuccess != null)
            onSuccess.run();
        parent.parent.dismiss();
    }
}
