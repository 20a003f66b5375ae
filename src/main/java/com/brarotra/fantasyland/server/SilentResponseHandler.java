/*
 * Handler that ignores both success and error. Its handleError never sets errorHandled, so
 * ResponseRunnable lifts the tutorial's server pause instead of system-pausing it.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONObject;

class SilentResponseHandler extends ResponseHandler
{
    @Override
    public void onResponse(JSONObject rawParams)
    {

    }

    @Override
    public void handleError(JSONObject rawParams)
    {
    }
}
