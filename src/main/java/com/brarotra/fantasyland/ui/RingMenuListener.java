package com.brarotra.fantasyland.ui;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RingMenuListener implements DragCallback
{
    final RingMenu owner;
    private final UICommandEvent event;

    RingMenuListener(RingMenu menu, UICommandEvent event)
    {
        owner = menu;
        this.event = event;
    }

    /**
     * The stored command event is posted and the menu closes; the incoming UI event is ignored.
     * Only the ring is hidden here: onHide would drop the selection the posted command acts on
     * (the commands hide the menu themselves).
     */
    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.enqueue(this.event);
        owner.setVisible(false);
    }
}
