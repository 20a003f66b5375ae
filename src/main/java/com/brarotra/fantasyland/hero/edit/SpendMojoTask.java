package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;

class SpendMojoTask extends UICommandEvent
{
    final MojoSpendResponse parent;
    private final int mojoCount;

    SpendMojoTask(MojoSpendResponse mojoSpendResponse, int mojoCount)
    {
        this.parent = mojoSpendResponse;
        this.mojoCount = mojoCount;
    }

    @Override
    public void run()
    {
        // Notify only when the mojo count has changed since the request
        if (mojoCount != DataManager.instance.getMojo())
            EventManager.instance.post(EventType.SpendMojo);
        // Places the item the request was sent for, even if another is selected by now.
        parent.listener.editPanel.placeInSlot(parent.item);
        parent.listener.editPanel.updateButtons();
    }
}
