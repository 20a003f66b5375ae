/*
 * Runnable run on reset confirmation: when the player has enough mojo for medalResetCost, it sends
 * resetHeroMedal with a ResetMedalCallback; otherwise it passes the cost to
 * PurchaseHelper.spendMojo with two null arguments.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.server.ServerRequest;

class ResetMedalRequest implements Runnable {
    final ResetMedalClickListener resetListener;

    ResetMedalRequest(ResetMedalClickListener resetListener) {
        this.resetListener = resetListener;
    }

    @Override
    public void run() {
        // The mojo check is made on the client, before any request is sent.
        if (DataManager.instance.hasMojo(GameConfig.medalResetCost))
            ServerRequest.resetHeroMedal(new ResetMedalCallback(this)).start();
        else
            PurchaseHelper.spendMojo(GameConfig.medalResetCost, null, null);
    }
}
