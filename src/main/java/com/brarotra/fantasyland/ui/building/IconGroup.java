package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.ui.UIGroup;

/**
 * Container for an owner button's child sprite that forces its scale to stay at 1.
 */
class IconGroup extends UIGroup
{
    final BuildingButton owner;

    IconGroup(BuildingButton owner)
    {
        super();
        this.owner = owner;
    }

    // The number keeps its size while the owning button pulses
    @Override
    public void setScale(float pulseScale)
    {
        // The requested scale is ignored on purpose.
        super.setScale(1);
    }
}
