/*
 * Ends a journey refresh started by ReportRefreshTask. Both outcomes mark the lists for reload and
 * clear the task's running flag. Only success also sets restartPending for the next onResume.
 */
package com.brarotra.fantasyland.activities.letters;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ReportRefreshCallback extends ResponseHandler {
    final ReportRefreshTask owner;

    ReportRefreshCallback(ReportRefreshTask refreshTask) {
        owner = refreshTask;
    }
    
    @Override
    public void handleError(JSONObject jsonobject) {
        super.handleError(jsonobject);

        owner.owner.needsReload = true;
        // Clearing running lets the next timer tick check countdowns again.
        owner.running = false;
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.owner.needsReload = true;
        owner.owner.restartPending = true;
        owner.running = false;
    }
}
