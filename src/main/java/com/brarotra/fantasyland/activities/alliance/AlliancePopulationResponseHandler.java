/*
 * Finishes a population upgrade by running the caller's success task on any server response. The
 * reply's contents are not read, and a null task is skipped.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AlliancePopulationResponseHandler extends ResponseHandler {
    final AlliancePopulationPurchaseTask outer;

    private final Runnable callback;

    AlliancePopulationResponseHandler(AlliancePopulationPurchaseTask outer, Runnable callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (callback != null)
            callback.run();
    }
}
