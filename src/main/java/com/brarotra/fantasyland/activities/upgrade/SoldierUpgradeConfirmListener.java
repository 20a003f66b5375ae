/*
 * Confirm button of the soldier upgrade dialog. If the cost lists extra props the player lacks, a
 * missing-prop toast is shown and the dialog stays open. A null or empty extras array skips that
 * check. Otherwise PurchaseHelper.buyItem is given the cost with a SoldierUpgradePurchaseTask to
 * run afterwards, and the dialog is dismissed.
 */
package com.brarotra.fantasyland.activities.upgrade;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class SoldierUpgradeConfirmListener implements View.OnClickListener
{
    final SoldierUpgradeDialog dialog;

    SoldierUpgradeConfirmListener(SoldierUpgradeDialog soldierUpgradeDialog)
    {
        super();
        dialog = soldierUpgradeDialog;
    }

    @Override
    public void onClick(View v)
    {
        SoldierUpgradeActivity activity = (SoldierUpgradeActivity) dialog.getActivity();

        int[] extraCost = dialog.product.cost.extras;
        if ((extraCost != null && extraCost.length > 0) && !DataManager.instance.hasProps(extraCost))
        {
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.upgrade_miss_prop), true);
            return;
        }

        PurchaseHelper.buyItem(dialog.product.cost, new SoldierUpgradePurchaseTask(this, activity), null);
        dialog.dismiss();
    }
}
