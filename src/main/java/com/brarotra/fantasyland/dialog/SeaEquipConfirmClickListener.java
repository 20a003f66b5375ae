/*
 * Handles the sea equip dialog's confirm button. When the dialog has marked itself affordable, it
 * sends one of two upgrade requests, chosen by item type, and their callbacks run the success
 * action and close the dialog. Otherwise it only shows a shortage toast and leaves the dialog
 * open.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SeaEquipConfirmClickListener implements View.OnClickListener {
    final SeaEquipDialog dialog;

    SeaEquipConfirmClickListener(SeaEquipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Pending decoration items are submitted before the affordability check, so this step runs
        // even when the upgrade is refused.
        if (HeroItemHelper.instance.hasDecoItems()) {
            HeroItemHelper.instance.submitSelection(null);
        }
        if (dialog.affordable) {
            UiUtils.cancelSharedToast();
            if (GlobalType.isConfigKindA(dialog.type)) {
                ServerRequest.allianceEquipUpgrade(dialog.key, dialog.type, dialog.amount, new FreeConfirmCallback(this)).start();
            } else {
                ServerRequest.equipUpgrade(dialog.key, dialog.type, dialog.amount,
                        HeroItemHelper.instance.getDataSource().getKey(), new PaidConfirmCallback(this)).start();
            }
        } else {
            UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.getString2(R.string.not_enough_resource), true);
        }
    }
}
