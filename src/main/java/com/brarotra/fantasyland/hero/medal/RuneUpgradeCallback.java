/*
 * Handles the upgrade response. It posts SpendMojo when the price used that currency. When
 * "r_result" names this dialog's target, it builds old and new RuneData from its arrays. It passes
 * them, together with the mode and a MedalRefreshTask, through HandlerActivity values and then
 * posts dialog 410. The price display is refreshed in every case.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class RuneUpgradeCallback extends ResponseHandler {
    final RuneConfirmClickListener owner;

    RuneUpgradeCallback(RuneConfirmClickListener click) {
        owner = click;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (owner.owner.priceLayout.usesMojoCurrency())
            EventManager.instance.post(EventType.SpendMojo);
        if (response.has("r_result")) {
            JSONObject result = response.optJSONObject("r_result");
            if (result != null) {
                // A result for a different target id is ignored, and no dialog is posted.
                if (result.optInt("id") == owner.owner.targetId) {
                    RuneData oldData = new RuneData(owner.owner.targetId);
                    oldData.loadFromJson(result.optJSONArray("old"));
                    RuneData newData = new RuneData(owner.owner.targetId);
                    newData.loadFromJson(result.optJSONArray("new"));
                    // The values are stored before postDialog so that the dialog being opened can
                    // take them.
                    HandlerActivity.putValue("old", oldData);
                    HandlerActivity.putValue("new", newData);
                    HandlerActivity.putValue("type", Integer.valueOf(owner.owner.mode));
                    HandlerActivity.putValue("success", new MedalRefreshTask(this));
                    HandlerActivity.postDialog(410);
                }
            }
        }
        // Runs whether or not a result matched, so the free-use count and price reflect the
        // upgrade just made.
        owner.owner.refreshCostDisplay();
    }
}
