/*
 * A server response handler that passes the "i_rankings" array to
 * AdventureLevelConfig.restoreTrackSets for its owner.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RankingsCallback extends ResponseHandler
{
    final AdventureLevelConfig owner;

    RankingsCallback(AdventureLevelConfig owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("i_rankings");
            // A response without "i_rankings" throws before this call, and is then ignored.
            AdventureLevelConfig.restoreTrackSets(owner, jsonArray);
        } catch (JSONException x) {
        }
    }
}
