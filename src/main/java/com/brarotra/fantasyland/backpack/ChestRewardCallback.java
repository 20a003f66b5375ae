/*
 * Handles the server response to using a gift package. It fires the caller's UI command, sets the
 * chest flag in the HandlerActivity value store to false, chooses which rewards to show and posts
 * dialog 364 to display them.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.PromoExtraData;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class ChestRewardCallback extends ResponseHandler
{
    private final UICommandEvent callback;
    private final PromoExtraData item;

    ChestRewardCallback(UICommandEvent callback, PromoExtraData useInfo)
    {
        super();
        this.callback = callback;
        this.item = useInfo;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        EventManager.instance.enqueue(callback);
        HandlerActivity.putValue("chest", false);
        Reward[] rewards = Reward.parseRewardsField(response, "gf_rwd");
        // When the response has no gf_rwd rewards (null or empty), the package's own extra rewards
        // are shown instead.
        if (rewards == null || rewards.length < 1)
        {
            rewards = item.getExtraRewards();
        }
        HandlerActivity.putValue("rew", rewards);
        HandlerActivity.postDialog(364);
    }
}
