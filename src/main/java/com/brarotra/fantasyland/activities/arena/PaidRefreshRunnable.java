package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;

/**
 * Runs when the player confirms a paid rival refresh: without enough mojo for the cost it enters
 * the mojo purchase flow, otherwise it requests the fight list with true, where the free refresh
 * paths pass false.
 */
class PaidRefreshRunnable implements Runnable {
    final RefreshHandler parent;
    private final int cost;

    PaidRefreshRunnable(RefreshHandler parent, int cost) {
        this.parent = parent;
        this.cost = cost;
    }

    @Override
    public void run() {
        if (!DataManager.instance.hasEnoughMojo(cost))
            PurchaseHelper.spendMojo(cost, null, null);
        else {
            parent.view.requestFightList(true);
        }
    }
}
