/*
 * Shows a toast built from the protect-max string with GameConfig.alliPatchProtectMax inserted as
 * text; ProtectClickListener posts it when the count reaches that cap.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ProtectMaxRunnable implements Runnable
{
    final ProtectClickListener parent;

    ProtectMaxRunnable(ProtectClickListener protectClickListener)
    {
        parent = protectClickListener;
    }

    @Override
    public void run()
    {
        final String text = UiUtils.formatResource(R.string.alli_protect_max, Integer.toString(GameConfig.alliPatchProtectMax));
        UiUtils.showTextToast(text, true);
    }
}
