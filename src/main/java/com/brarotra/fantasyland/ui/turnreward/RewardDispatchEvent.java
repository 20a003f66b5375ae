/*
 * UI command that carries the rewards parsed by a RewardResponseHandler; when the event queue runs
 * it, the rewards are flattened with Reward.toIntArray and handed to the panel's setupWheel.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.framework.events.UICommandEvent;

class RewardDispatchEvent extends UICommandEvent
{
    final RewardResponseHandler handler;
    
    private final Reward[] rewards;
    
    RewardDispatchEvent(RewardResponseHandler handler, Reward[] rewards)
    {
        super();
        
        this.handler =  handler;
        this.rewards = rewards;
    }

    @Override
    public void run()
    {
        handler.tt.setupWheel(Reward.toIntArray(rewards));
    }

}
