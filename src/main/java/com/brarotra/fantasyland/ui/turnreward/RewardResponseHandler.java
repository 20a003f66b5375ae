/*
 * Server callback for a turntable spin: it parses the JSON reply into Reward objects and enqueues
 * a RewardDispatchEvent, so the wheel is set up when the event queue runs rather than inside this
 * callback.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class RewardResponseHandler extends ResponseHandler
{
    final TurntableRewardPanel tt;
    
    RewardResponseHandler(TurntableRewardPanel tt)
    {
        super();
        
        this.tt = tt;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        Reward[] rewards = Reward.parseRobRewards(response);
        EventManager.instance.enqueue(new RewardDispatchEvent(this, rewards));
    }

}
