/*
 * Finishes registration on a server response: it tells DataManager that the "password" setting
 * changed, then closes the registration activity, which it reaches through the confirm listener.
 */
package com.brarotra.fantasyland.activities.userinfo;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RegisterResponseCallback extends ResponseHandler
{
    final RegisterConfirmListener confirmListener;

    RegisterResponseCallback(RegisterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(JSONObject jobj)
    {
        DataManager.instance.updateSetting("password");
        confirmListener.activity.finish();
    }
}
