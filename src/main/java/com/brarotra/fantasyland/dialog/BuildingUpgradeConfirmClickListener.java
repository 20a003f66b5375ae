/*
 * On click, asks the dialog's building, when one is set, to show its upgrade dialog, then
 * dismisses this BuildingUpgradeDialog in either case.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class BuildingUpgradeConfirmClickListener implements View.OnClickListener
{
    final BuildingUpgradeDialog dialog;
    BuildingUpgradeConfirmClickListener(BuildingUpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog.building != null)
            dialog.building.showUpgradeDialog();
        dialog.dismiss();
    }
}
