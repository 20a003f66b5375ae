/*
 * Confirm button of the tech upgrade dialog. If the price panel reports the cost as unaffordable,
 * it shows a not-enough-resource toast and leaves the dialog open. Otherwise it asks DataManager
 * to upgrade the product type by one on the current building, with a finisher that closes the tech
 * activity, and then dismisses the dialog.
 */
package com.brarotra.fantasyland.activities.tech;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class TechUpgradeConfirmListener implements View.OnClickListener
{
    final TechUpgradeDialog dialog;

    TechUpgradeConfirmListener(TechUpgradeDialog techUpgradeDialog)
    {
        super();
        dialog = techUpgradeDialog;
    }

    @Override
    public void onClick(View v)
    {
        if (!dialog.priceLayout.isAffordable())
        {
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.not_enough_resource), true);
            return;
        }

        TechActivity activity = (TechActivity) dialog.getActivity();
        DataManager.instance.upgradeBuilding(activity.getBuilding().getBuildingId(), dialog.product.type, 1, new TechUpgradeFinisher(this, activity));
        dialog.dismiss();
    }
}
