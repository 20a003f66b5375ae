/*
 * Builds a fresh EquipCompareToast on each tap of the sea equip dialog's target icon. It binds the
 * toast to the dialog's type and amount as loaded in onStart, then shows it at fixed screen
 * offsets.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.EquipCompareToast;
import com.brarotra.fantasyland.ui.UiUtils;

class RewardInfoClickListener implements View.OnClickListener {
    final SeaEquipDialog dialog;

    RewardInfoClickListener(SeaEquipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EquipCompareToast compareToast = new EquipCompareToast(HandlerActivity.getActiveActivity(), false);
        compareToast.bind(dialog.type, dialog.amount);
        UiUtils.showOffsetViewToast(compareToast, true, 0.7f, 0.8f, 0.01f, false);
    }
}
