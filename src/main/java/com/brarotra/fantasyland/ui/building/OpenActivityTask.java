/*
 * UI command that tells the panel's current building, if one is set, to open its activity, and
 * then hides the panel regardless.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class OpenActivityTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    OpenActivityTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.openActivity();
        owner.onHide();
    }
}
