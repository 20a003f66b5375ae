/*
 * Handles the server's reply to an upgrade request by running the upgrade dialog's callback when
 * present. The dialog itself was already dismissed when the request was sent.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class UpgradeCallback2 extends ResponseHandler
{
    final UpgradeClickListener listener;

    UpgradeCallback2(UpgradeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if (listener.dialog.callback != null)
            listener.dialog.callback.run();
    }
}
