/*
 * Handles the server's reply to a leave-alliance request sent by AllianceExitTask: once the reply
 * arrives it wipes the locally held alliance data, letters and ranking state, sets the alliance
 * state to 0 and closes the active screen.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.cache.AllianceRankingCache;
import com.brarotra.fantasyland.data.local.AllianceLetterStorage;
import com.brarotra.fantasyland.data.local.WarLetterStorage;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AllianceExitCallback extends ResponseHandler
{
    final AllianceExitTask outer;

    AllianceExitCallback(AllianceExitTask outer)
    {
        this.outer = outer;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The response body is never read, so every reset below runs for any reply that reaches
        // this handler.
        DataManager.instance.clearAllianceData();
        WarLetterStorage.INSTANCE.reset();
        AllianceLetterStorage.INSTANCE.reset();
        AllianceRankingCache allianceRankingCache = AllianceRankingCache.getInstance();
        // getInstance can return null here, so the own-rank reset to -1 only happens on an
        // existing cache.
        if (allianceRankingCache != null)
        {
            allianceRankingCache.selfAlliRank = -1;
        }
        DataManager.instance.setAllianceState(0);
        // Finishing comes last so the screen closes only after all local alliance state above is
        // cleared.
        HandlerActivity.getActiveActivity().finish();
    }
}
