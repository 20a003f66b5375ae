/*
 * Queued event that reloads the gem and equipment panels, then restarts take-on-gem mode for
 * whichever item the view has selected when the task runs.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.framework.events.UICommandEvent;

class GemInlayUpdateTask extends UICommandEvent
{
    final GemInlayUpdateCallback owner;

    GemInlayUpdateTask(GemInlayUpdateCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.view.gemPanel.reload();
        owner.owner.view.equipmentPanel.reload();
        owner.owner.view.startTakeOnGem(owner.owner.view.selectedItem);
    }
}
