/*
 * Handles the server's reply to a magic reset. It runs the reset dialog's callback when one was
 * supplied, then closes the dialog.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class ResetCallback2 extends ResponseHandler
{
    final ResetClickListener listener;

    ResetCallback2(ResetClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if (listener.dialog.callback != null)
            listener.dialog.callback.run();
        listener.dialog.dismiss();
    }
}
