/*
 * Shows the ship-hit toast, and is posted by SeaBuilding when the local user's labelled ship loses
 * its default action.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShipHitNotifier implements Runnable
{
    final SeaBuilding owner;
    ShipHitNotifier(SeaBuilding owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.seawar_ship_hit, true);
    }
}
