/*
 * Checks the city level before a gold-paid city enlargement, then opens a confirm prompt showing
 * the gold cost, whose accept action is BuildingCloseRunnable.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BuildingLevelClickListener implements View.OnClickListener {

    final EnlargeCityDialog dialog;

    BuildingLevelClickListener(EnlargeCityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.nextLevel > dialog.currentCityLevel) {
            // The toast names nextLevel + 1 as the needed level, so nextLevel 4 against
            // currentCityLevel 3 shows 5, and no prompt opens.
            UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.requirements_level, Integer.toString(dialog.nextLevel + 1)), true);
            return;
        }

        ErrorDialogs.showEnlargeCityConfirm(dialog.goldCost, new BuildingCloseRunnable(this), null);
    }
}
