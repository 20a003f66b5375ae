/*
 * UI command that destroys the dialog's selected renderer and clears the reference, so a later
 * InitItemsTask creates a new one. Nothing happens when no renderer exists.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.framework.events.UICommandEvent;

class ReleaseItemsTask extends UICommandEvent
{
    final OnlineActivityDialog owner;
    ReleaseItemsTask(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (owner.selectedItem != null)
        {
            owner.selectedItem.destroy();
            owner.selectedItem = null;
        }
    }
}
