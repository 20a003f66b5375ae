/*
 * Queued event that reloads the gem and equipment panels, then restarts take-off-gem mode for the
 * item captured by its callback.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class GemInlayRefreshTask extends UICommandEvent
{
    final GemInlayServerCallback owner;
    private final MyItemUI item;

    GemInlayRefreshTask(GemInlayServerCallback owner, MyItemUI item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run()
    {
        owner.parent.view.gemPanel.reload();
        owner.parent.view.equipmentPanel.reload();
        owner.parent.view.startTakeOffGem(item);
    }
}
