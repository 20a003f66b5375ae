/*
 * UI command that asks the panel's current building, if one is set, to confirm cancelling, and
 * then hides the panel in every case, even with no building.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class ConfirmCancelTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    ConfirmCancelTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.confirmCancel();
        owner.onHide();
    }
}
