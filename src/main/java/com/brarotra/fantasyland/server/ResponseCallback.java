/*
 * Receives the outgoing parameter JSON of a request that RequestThread is about to run.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONObject;

public interface ResponseCallback
{
    void onResponse(JSONObject rawParams);
}
