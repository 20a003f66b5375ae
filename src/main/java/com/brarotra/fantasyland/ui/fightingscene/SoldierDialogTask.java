/*
 * Runnable that FightingButton posts when tapped with no selection. It fills the soldier_diable
 * format string with the highlighted display name of the button's type, converts the text to HTML
 * and shows it as a toast.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SoldierDialogTask
    implements Runnable
{
    final FightingButton owner;

    SoldierDialogTask(FightingButton fightingButton)
    {
        this.owner = fightingButton;
    }

    @Override
    public void run()
    {
        final String message = UiUtils.formatResource(R.string.soldier_diable, UiUtils.highlight(ItemConfigs.INSTANCE.getDisplayName(owner.type.getId())));
        UiUtils.showTextToast(UiUtils.toHtml(message), true);
    }

}
