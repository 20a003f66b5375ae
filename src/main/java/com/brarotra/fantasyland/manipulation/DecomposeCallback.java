/*
 * Handles the server reply to a decompose request: success hands off to the panel's completion
 * step, and failure clears the selection and re-enables buttons before the default error handling
 * runs.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class DecomposeCallback extends ResponseHandler
{
    final SendDecomposeRequest parent;

    DecomposeCallback(SendDecomposeRequest runnable)
    {
        parent = runnable;
    }

    @Override
    public void onResponse(JSONObject object)
    {
        parent.parent.parent.owner.onDecomposeDone();
    }

    @Override
    public void handleError(JSONObject object)
    {
        parent.parent.parent.owner.resetDecompose();
        parent.parent.parent.owner.buttonManager.enableAll();

        super.handleError(object);
    }
}
