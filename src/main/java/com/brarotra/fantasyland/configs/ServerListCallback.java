/*
 * Handles the server list reply for the request started by ConfigManager.fetchServerList. On
 * success it clears the stored server info and passes the "s_lst" array to AccountManager; on
 * error it passes null instead. Both paths post ShowMainMenu, so the main menu appears whether or
 * not the list arrived.
 */
package com.brarotra.fantasyland.configs;

import android.util.Log;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONArray;
import org.json.JSONObject;

class ServerListCallback extends ResponseHandler
{
    @Override
    public void onResponse(JSONObject json)
    {
        DataManager.instance.setServerInfo(null);
        AccountManager.instance.loadServers(json.optJSONArray("s_lst"));

        EventManager.instance.post(EventType.ShowMainMenu);
    }

    @Override
    public void handleError(JSONObject json)
    {
        Log.e("Fail", "get server list failed");
        AccountManager.instance.loadServers((JSONArray)null);        
        EventManager.instance.post(EventType.ShowMainMenu);
    }

    final ConfigManager owner;
    ServerListCallback(ConfigManager owner)
    {
        this.owner = owner;
    }
}
