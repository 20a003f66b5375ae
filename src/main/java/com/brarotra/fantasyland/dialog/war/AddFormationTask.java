/*
 * Runs after the add-slot confirmation. If the player can't afford GameConfig.layoutCountPrice, it
 * passes the price to PurchaseHelper.spendMojo with two null arguments and stops. Otherwise it
 * asks the server for one more layout slot, and EnlargeLayoutCallback receives the count from
 * before the request.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class AddFormationTask implements Runnable
{
    final FormationAddClickListener clickListener;

    AddFormationTask(FormationAddClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void run()
    {
        if (!DataManager.instance.canAfford(GameConfig.layoutCountPrice))
        {
            PurchaseHelper.spendMojo(GameConfig.layoutCountPrice, null, null);
            return;
        }

        // For example, with 3 slots the request asks for 4, and the callback keeps 3.
        int originalCount = DataManager.instance.getLayoutCount();
        ServerRequest.enlgLayout(originalCount + 1, new EnlargeLayoutCallback(this, originalCount)).start();
    }
}
