/*
 * UI command that forwards an upgrade tap to the panel's current building when one is set, then
 * hides the panel regardless.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class UpgradeTapTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    UpgradeTapTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.onUpgradeTap();
        owner.onHide();
    }
}
