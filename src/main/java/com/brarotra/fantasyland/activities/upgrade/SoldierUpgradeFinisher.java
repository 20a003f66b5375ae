/*
 * Runnable that SoldierUpgradePurchaseTask hands to DataManager.upgradeBuilding; running it
 * finishes the SoldierUpgradeActivity it was built with.
 */
package com.brarotra.fantasyland.activities.upgrade;

class SoldierUpgradeFinisher implements Runnable
{
    final SoldierUpgradePurchaseTask purchaseTask;
    private final SoldierUpgradeActivity activity;

    SoldierUpgradeFinisher(SoldierUpgradePurchaseTask soldierUpgradePurchaseTask, SoldierUpgradeActivity activity)
    {
        super();
        purchaseTask = soldierUpgradePurchaseTask;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
