/*
 * UI command that passes a hold to the panel's current building when one is set, then hides the
 * panel in every case.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class HoldTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    HoldTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.onHold();
        owner.onHide();
    }
}
