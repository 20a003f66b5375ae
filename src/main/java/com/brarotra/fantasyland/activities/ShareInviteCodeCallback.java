/*
 * Handles the reply to the invite-code share request: a normal reply does nothing, and an error
 * reply is logged under the shareInviteCode tag as "fail" followed by JsonUtils.getErrorInfo.
 */
package com.brarotra.fantasyland.activities;

import android.util.Log;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ShareInviteCodeCallback extends ResponseHandler
{
    final HandlerActivity activity;

    ShareInviteCodeCallback(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject json)
    {
    }

    @Override
    public void handleError(JSONObject json)
    {
        Log.e("shareInviteCode", "fail" + com.brarotra.fantasyland.server.JsonUtils.getErrorInfo(json));
    }
}
