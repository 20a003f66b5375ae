/*
 * Runnable given to PurchaseHelper.buyItem by the confirm listener. Running it asks DataManager to
 * upgrade the product type by one on the activity's building and passes on a finisher that closes
 * the activity. The product is read through the listener's dialog at run time, so that field must
 * still hold the confirmed product.
 */
package com.brarotra.fantasyland.activities.upgrade;

import com.brarotra.fantasyland.data.DataManager;

class SoldierUpgradePurchaseTask implements Runnable
{
    final SoldierUpgradeConfirmListener confirmListener;
    private final SoldierUpgradeActivity activity;

    SoldierUpgradePurchaseTask(SoldierUpgradeConfirmListener soldierUpgradeConfirmListener, SoldierUpgradeActivity activity)
    {
        super();
        confirmListener = soldierUpgradeConfirmListener;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        DataManager.instance.upgradeBuilding(activity.getBuilding().getBuildingId(), confirmListener.dialog.product.type, 1, new SoldierUpgradeFinisher(this, activity));
    }
}
