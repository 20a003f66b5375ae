/*
 * Prices a repair of one item and opens the repair dialog for it; FixEquipDialog.fixEquip posts
 * it. It raises DialogFlags.busy, so further single-item requests are ignored until a payment
 * button is clicked.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;

class FixEquipRunnable implements Runnable
{
    private final LayoutBounds item;
    private final ResponseHandler response;
    FixEquipRunnable(LayoutBounds unititem, ResponseHandler response)
    {
        item = unititem;
        this.response = response;
    }

    @Override
    public void run()
    {
        // A null item returns before busy is raised, so later requests are not blocked.
        if (item == null)
            return;

        UiUtils.cancelSharedToast();
        DialogFlags.busy = true;

        int itemId = item.getItemId();
        long uniqueId = item.getItemKey();
        int cost = WarConfigManager.instance.getScaledCost(itemId);
        // Gold and honor split the cost by fixGoldRate and are each truncated on their own; mojo
        // is cost times the discount, with a floor of 1.
        int gold = (int)((float)ItemConfigs.toLinearAmount(cost) * GameConfig.fixGoldRate);
        int honor = (int)((float)ItemConfigs.fromLinearAmount(cost) * (1.0F - GameConfig.fixGoldRate));

        boolean hasResources = DataManager.instance.canAffordResources(gold, honor);
        int mojo = (int) ((float) cost * GameConfig.fixMojoDiscount);
        if (mojo < 1) 
            mojo = 1;
        boolean hasMojo = DataManager.instance.canAffordMojo(mojo);
        // The item's id and key go into both actions, so the purchase names this item, whereas the
        // whole-inventory path passes zeros.
        FixEquipDialog.setupDialogCallbacks(item.getItemId(), hasResources, new FixGoldAction(this, hasResources, uniqueId, itemId, gold, honor, response), hasMojo, new FixMojoAction(this, hasMojo, uniqueId, itemId, mojo, response));
    }
}
