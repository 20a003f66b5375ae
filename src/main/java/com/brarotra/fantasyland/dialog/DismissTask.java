/*
 * Dismisses the given BuildingUpgradeDialog when run.
 */
package com.brarotra.fantasyland.dialog;

class DismissTask implements Runnable
{
    final BuildingUpgradeDialog dialog;
    DismissTask(BuildingUpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        dialog.dismiss();
    }
}
