/*
 * UI command that creates the dialog's TurnRewardRenderer on demand. Running it again leaves an
 * existing renderer in place, so repeated runs create at most one renderer.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.items.TurnRewardRenderer;
import com.brarotra.framework.events.UICommandEvent;

class InitItemsTask extends UICommandEvent
{
    final OnlineActivityDialog owner;
    InitItemsTask(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        if (owner.selectedItem == null)
        {
            owner.selectedItem = new TurnRewardRenderer();
        }
    }
}
