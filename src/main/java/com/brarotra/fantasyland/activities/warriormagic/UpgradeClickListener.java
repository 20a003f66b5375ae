/*
 * Confirm-button handler for the upgrade dialog. It shows a toast and stops when the price panel
 * reports the cost unaffordable; otherwise it sends the upgrade request and closes the dialog.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class UpgradeClickListener implements View.OnClickListener
{
    final WarriorMagicUpgradeDialog dialog;

    UpgradeClickListener(WarriorMagicUpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
		if (!dialog.priceLayout.isAffordable())
        {
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.not_enough_resource), true);
            return;
        }
        ServerRequest.changeHeroCha2(dialog.type, dialog.magic, dialog.nextLevel, new UpgradeCallback2(this)).start();
        // Dismissed without waiting for the reply, so UpgradeCallback2 runs its callback after the
        // dialog is already gone.
        dialog.dismiss();
    }
}
