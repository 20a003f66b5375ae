/*
 * Prices a repair of every item returned by the life records' getVisibleItemIds and opens the
 * repair dialog with a gold-and-honor choice and a mojo choice. FixGoldRunnable and
 * FixMojoRunnable later show either the confirm dialog or the shortfall message.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

class FixCostRunnable implements Runnable
{
    private final ResponseHandler response;

    FixCostRunnable(ResponseHandler response)
    {
        this.response = response;
    }

    @Override
    public void run()
    {
        LinkedList deadIds = DataManager.instance.getLifeRecords().getVisibleItemIds();
        // A null or empty list returns without opening any dialog.
        if (deadIds == null || deadIds.size() <= 0)
            return;
        int cost = 0;
        int gold = 0;
        int honor = 0;
        for (Object id : deadIds)
        {
            int currentCost = WarConfigManager.instance.getScaledCost((Integer)id);
            // The running total is truncated on each pass: two items adding 2.5 each give 2, then
            // 4, not 5.
            gold = (int)((float)gold + (float)ItemConfigs.toLinearAmount(currentCost) * GameConfig.fixGoldRate);
            honor = (int)((float)honor + (float)ItemConfigs.fromLinearAmount(currentCost) * (1.0F - GameConfig.fixGoldRate));
            cost += currentCost;
        }

        // Mojo comes from the summed cost in one truncation, with a floor of 1, so a product of
        // 0.6 still charges 1.
        int mojo = (int)((float)cost * GameConfig.fixMojoDiscount);
        if (mojo < 1)
            mojo = 1;
        boolean enoughResources = DataManager.instance.canAffordResources(gold, honor);
        boolean enoughMojo = DataManager.instance.canAffordMojo(mojo);
        // Item id 0 still passes the id check in FixEquipDialog.attach.
        FixEquipDialog.setupDialogCallbacks(0, enoughResources, new FixGoldRunnable(this, enoughResources, gold, honor, response), enoughMojo, new FixMojoRunnable(this, enoughMojo, mojo, response));
    }
}
