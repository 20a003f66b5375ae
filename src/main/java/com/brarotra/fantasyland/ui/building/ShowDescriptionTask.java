/*
 * UI command that asks the panel's current building, if one is set, to show its description, then
 * hides the panel in every case.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class ShowDescriptionTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    ShowDescriptionTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.showDescription();
        owner.onHide();
    }
}
