/*
 * Upgrade-button handler that shows a confirmation for the upgrade_hero_medal string and hands it
 * a MedalUpgradeRequest, which sends the level-up request when run.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class MedalUpgradeClickListener implements View.OnClickListener {
    final MedalUpgradeDialog medalDialog;

    MedalUpgradeClickListener(MedalUpgradeDialog medalDialog) {
        this.medalDialog = medalDialog;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogs.showResConfirm(R.string.upgrade_hero_medal, new MedalUpgradeRequest(this));
    }
}
