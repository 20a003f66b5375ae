package com.brarotra.fantasyland.activities.zombiewar;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class ZombieStartCallback extends ResponseHandler
{
    final ZombieStartListener listener;

    ZombieStartCallback(ZombieStartListener l)
    {
        listener = l;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        try
        {
            // state.loadFrom already handles a missing "zombie" key; a missing "sp_instance" skips
            // the list refresh.
            listener.activity.state.loadFrom(json.getJSONObject("sp_instance"));
            listener.activity.refreshWarriorList();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
