/*
 * Closes the user info screen once the account update sent from onBackPressed gets a server
 * response.
 */
package com.brarotra.fantasyland.activities.userinfo;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class UserInfoFinishCallback extends ResponseHandler
{
    final UserInfoActivity activity;

    UserInfoFinishCallback(UserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jobj)
    {
        activity.finish();
    }
}
