/*
 * Item action for one soldier upgrade entry. It stores its ProductConfig under "sol_u_info", the
 * key SoldierUpgradeDialog reads in onStart, and posts dialog 337. The callback's own type and
 * count arguments are ignored.
 */
package com.brarotra.fantasyland.activities.upgrade;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.controls.ItemActionCallback;
import com.brarotra.fantasyland.items.GlobalType;

class SoldierUpgradeListener implements ItemActionCallback
{
    final SoldierUpgradeActivity activity;
    private final ProductConfig config;

    SoldierUpgradeListener(SoldierUpgradeActivity activity, ProductConfig product)
    {
        super();
        this.activity = activity;
        config = product;
    }

    @Override
    public void onItemAction(GlobalType itemType, int count)
    {
        HandlerActivity.putValue("sol_u_info", config);
        HandlerActivity.postDialog(337);
    }
}
