/*
 * Handles replies to a rival list refresh. Success reloads the arenas with the flag set; error
 * code 23 means the refresh is refused, and the handler rebinds the player's own entry, shows the
 * waiting time and may offer a paid refresh through PaidRefreshRunnable. Any other error goes to
 * the base handler.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.RewardConfig;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshHandler extends ResponseHandler {
    final ArenaFightingView view;

    RefreshHandler(ArenaFightingView view) {
        super();
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        ArenaActivity.loadArenas(response, true);
    }

    @Override
    public void handleError(JSONObject response) {
        int result = JsonUtils.getError(response);
        if (result == 23) {
            // The player's own arena data from the error reply is rebound even though the refresh
            // failed; a parse failure only skips that rebind.
            if (response.has("arena")) {
                ArenaData arenaData = new ArenaData();
                try {
                    arenaData.load(response.getJSONObject("arena"));
                    view.bindSelf(arenaData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String prompt = UiUtils.formatResource(R.string.arena_cannot_refresh, com.brarotra.fantasyland.ui.UiUtils.formatHoursMinutes(response.optInt("timeLeft", 300)));
            boolean isVip = DataManager.instance.getAccount().isVip();
            int maxCount = RewardConfig.INSTANCE.getCount(isVip);
            int losses = ArenaActivity.getArenaLosses();
            // The loss count indexes the paid refresh price table: with a limit of 5 and 2 losses
            // the price is the value for step 3 and the prompt shows 3 remaining; at or past the
            // limit only the wait prompt appears.
            if (losses < maxCount) {
                int needed = RewardConfig.INSTANCE.getValue(isVip, losses + 1);
                // A price below 1 shows only the wait prompt, with no purchase offer.
                if (needed < 1)
                    ErrorDialogs.showText(prompt);
                else {
                    ErrorDialogs.showConfirmWithCallback(prompt,
                            UiUtils.formatResource(R.string.arena_paid_refresh, Reward.formatRewardsCompact(new Reward[]{new Reward(GlobalType.mojo.getId(), needed)}),
                            Integer.toString(maxCount - losses)) + "<br/>" + UiUtils.getString2(R.string.coupon_first), new PaidRefreshRunnable(this, needed));
                }
            } else
                ErrorDialogs.showText(prompt);
        } else
            super.handleError(response);
    }
}
