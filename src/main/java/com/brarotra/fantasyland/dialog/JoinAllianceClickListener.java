/*
 * Acts on the join-alliance dialog's button according to allianceLevel. A positive value shows a
 * required-level toast, zero starts buying the alliance door item, and a negative value closes the
 * dialog and opens AllianceActivity.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class JoinAllianceClickListener implements View.OnClickListener
{

    final JoinAllianceDialog dialog;

    JoinAllianceClickListener(JoinAllianceDialog d)
    {
        dialog = d;
    }

    @Override
    public void onClick(View v)
    {
        // The toast shows one above allianceLevel; for example, 4 shows 5.
        if (dialog.allianceLevel > 0)
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.requirements_level, Integer.toString(dialog.allianceLevel + 1)), true);
        else if (dialog.allianceLevel == 0)
        {
            // The item's stats come from its config. JoinAllianceConfirmTask is handed to the
            // purchase as the task that places the door.
            PurchaseHelper.buyItem(ItemConfigs.INSTANCE.getConfigOf(GlobalType.alli_door).createStats(), new JoinAllianceConfirmTask(this), null);
        }
        else
        {
            dialog.dismiss();
            HandlerActivity.startActivityOfClass(AllianceActivity.class);
        }
    }
}
