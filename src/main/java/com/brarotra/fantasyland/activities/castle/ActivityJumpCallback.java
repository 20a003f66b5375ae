/*
 * Response handler that ignores the content of the server reply and switches the castle screen to
 * the layout for the activity class given at construction.
 */
package com.brarotra.fantasyland.activities.castle;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ActivityJumpCallback extends ResponseHandler
{
    private final Class activityClass;

    ActivityJumpCallback(Class cls)
    {
        activityClass = cls;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        CastleActivity.startCastleLayout(activityClass);
    }

}
