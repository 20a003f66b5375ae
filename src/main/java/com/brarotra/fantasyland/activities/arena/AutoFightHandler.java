/*
 * Handles the server reply to an automatic fight against a set of chosen rival keys. It parses the
 * per-fight results, patches ArenaActivity's cached rival array with the returned arena data,
 * saves the cache, then stores the results and a finish state under re and fini before posting a
 * dialog.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AutoFightHandler extends ResponseHandler {
    private final String[] targetKeys;

    AutoFightHandler(String[] targetKeys) {
        super();
        this.targetKeys = targetKeys;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ArenaAutoResult[] arenaAutoResults = ArenaAutoResult.parseAll(response.optJSONArray("re"));
            // Finished only when every requested target produced a result; with three target keys
            // and two results the state is LackSoldier.
            ArenaActivity.ArenaState state = targetKeys.length == arenaAutoResults.length ? ArenaActivity.ArenaState.Finished : ArenaActivity.ArenaState.LackSoldier;

            ArenaData[] rivalDatas = ArenaActivity.getArenas();
            if (response.has("arena")) {
                ArenaData arenaData = new ArenaData();
                arenaData.load(response.getJSONObject("arena"));
                // The arena object overwrites the last slot of the rival array, so that array must
                // be non-empty.
                rivalDatas[rivalDatas.length - 1] = arenaData;
            }

            // replace each fought rival with its updated data
            for (ArenaAutoResult result : arenaAutoResults) {
                int index = 0;
                for (ArenaData rivalData : rivalDatas) {
                    if (rivalData.getKey().equals(result.targetKey))
                        break;
                    index++;
                }

                // index equals the array length when no rival key matched, so results for rivals
                // no longer in the array are dropped.
                if (index < rivalDatas.length)
                    rivalDatas[index] = result.arenaData;
            }

            ArenaActivity.getArenaCache().touchAndSave();

            HandlerActivity.putValue("re", arenaAutoResults);
            HandlerActivity.putValue("fini", state);
            HandlerActivity.postDialog(347);
        } catch (JSONException e) {
            return;
        }
    }
}
