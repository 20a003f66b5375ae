/*
 * Response handler for a position notification: a success response is ignored and a failure is
 * logged under the notifyPosition tag with the server's error text.
 */
package com.brarotra.fantasyland.data;

import android.util.Log;

import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PositionCallback extends ResponseHandler
{
    final UserAccount account;

    PositionCallback(UserAccount account)
    {
        this.account = account;
    }

    @Override
    public void onResponse(JSONObject json)
    {
    }

    @Override
    public void handleError(JSONObject json)
    {
        Log.e("notifyPosition", "fail" + JsonUtils.getError(json));
    }
}
