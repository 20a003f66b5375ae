/*
 * On a tap of either upgrade icon, shows a comparison toast of the dialog's current and upgraded
 * item types over the active activity, placed by the given offset ratios.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.EquipCompareToast;
import com.brarotra.fantasyland.ui.UiUtils;

class EquipUpgradeInfoClickListener implements View.OnClickListener {

    final EquipUpgradeDialog dialog;

    EquipUpgradeInfoClickListener(EquipUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EquipCompareToast toast = new EquipCompareToast(HandlerActivity.getActiveActivity(), true);
        toast.bind(dialog.itemType, dialog.upgradeType);
        UiUtils.showOffsetViewToast(toast, true, 0.7f, 0.8f, 0.01f, false);
    }
}
