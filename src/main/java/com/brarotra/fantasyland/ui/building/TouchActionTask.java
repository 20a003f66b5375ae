/*
 * UI command that forwards a touch action to the panel's current building when one is set, then
 * hides the panel regardless.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

class TouchActionTask extends UICommandEvent
{
    final BuildingActionPanel owner;

    TouchActionTask(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public void run()
    {
        if (owner.building != null)
            owner.building.onTouchAction();
        owner.onHide();
    }
}
