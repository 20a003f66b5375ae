/*
 * Handler bound to a given request. Its success callback does nothing, leaving errors to the
 * inherited handleError dialogs.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONObject;

class OwnedResponseHandler extends ResponseHandler
{
    final ServerRequest owner;

    OwnedResponseHandler(ServerRequest request)
    {
        owner = request;
    }

    @Override
    public void onResponse(JSONObject rawParams)
    {

    }
}
