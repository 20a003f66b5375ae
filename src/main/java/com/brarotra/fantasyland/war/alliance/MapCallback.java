/*
 * Callback that receives a loaded map config together with the server's join reply.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;

import org.json.JSONObject;

public interface MapCallback {

    void onMapLoaded(MapConfig mapConfig, JSONObject reply);
}
