/*
 * Handles the reply that starts an automatic fight run. Unlike AutoFightHandler it takes the
 * finish state from the reply's fini code, defaulting to 0, and reloads the whole rival list from
 * data instead of patching fought rivals, then saves the cache and posts the same re and fini
 * values; any exception is printed and no dialog appears.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AutoStartHandler extends ResponseHandler {
    @Override
    public void onResponse(JSONObject response) {
        try {
            ArenaAutoResult[] arenaAutoResults = ArenaAutoResult.parseAll(response.optJSONArray("re"));
            ArenaActivity.ArenaState state = ArenaActivity.stateOf(response.optInt("fini", 0));
            ArenaActivity.loadArenas(response.optJSONObject("data"), false);
            ArenaData[] rivalDatas = ArenaActivity.getArenas();
            if (response.has("arena")) {
                ArenaData arenaData = new ArenaData();
                arenaData.load(response.getJSONObject("arena"));
                rivalDatas[rivalDatas.length - 1] = arenaData;
            }

            ArenaActivity.getArenaCache().touchAndSave();

            HandlerActivity.putValue("re", arenaAutoResults);
            HandlerActivity.putValue("fini", state);
            HandlerActivity.postDialog(347);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
