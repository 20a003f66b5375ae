/*
 * A UI command that deselects the owning BuildingPanel's current item, when there is one, and then
 * opens the adventure scene in ProtectFlag mode.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.framework.events.UICommandEvent;

class ProtectFlagRunnable extends UICommandEvent {

    final BuildingPanel owner;

    ProtectFlagRunnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        AdventureScene2.openAdventure(AdventureMode.ProtectFlag);
    }
}
