/*
 * Server reply handler for the conquerTa request. It parses the tax rewards and queues one catch
 * effect per reward at the point the user tapped.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiEvent;

import org.json.JSONObject;

class RewardResponse extends ResponseHandler
{
    final AccountRequestClick owner;
    private final UiEvent callback;

    RewardResponse(AccountRequestClick owner, UiEvent callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject returnObj)
    {
        // Each parsed reward is turned into its GlobalType through the reward id.
        for (Reward reward : Reward.parseTaxRewards(returnObj))
        {
            GlobalType globalType = GlobalType.fromId(reward.id);
            // Each effect is queued with a 0.2 delay at the offsets of the original click event,
            // so all rewards start from the same point.
            EventManager.instance.enqueueDelayed(new CatchedEvent(globalType, reward.count, callback.getOffsetX(), callback.getOffsetY()), 0.2f);
        }
    }
}
