/*
 * Runnable that the tech confirm listener hands to DataManager.upgradeBuilding; running it
 * finishes the TechActivity it was built with.
 */
package com.brarotra.fantasyland.activities.tech;

class TechUpgradeFinisher implements Runnable
{
    final TechUpgradeConfirmListener listener;
    private final TechActivity activity;

    TechUpgradeFinisher(TechUpgradeConfirmListener techUpgradeConfirmListener, TechActivity activity)
    {
        super();
        listener = techUpgradeConfirmListener;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
