package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiResources;

/**
 * Shows a toast built from a resource string and the unit type's display name as an image tag.
 */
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
        final String message = UiResources.formatResource(R.string.soldier_diable, UiUtils.toImageTagSimple(ItemConfigs.INSTANCE.getDisplayName(owner.type.getId())));
        UiUtils.showTextToast(UiResources.toHtml(message), true);
    }

}
