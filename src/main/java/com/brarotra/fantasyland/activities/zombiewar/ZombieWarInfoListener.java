/*
 * Click handler that opens a warning dialog with the zombie_warning text; confirming runs
 * WarningConfirmRunnable, which calls PrepareWar.checkBattleState(), and no runnable is given for
 * the other choice.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ZombieWarInfoListener implements View.OnClickListener
{
    final ZombieWarActivity activity;

    ZombieWarInfoListener(ZombieWarActivity currentActivity)
    {
        activity = currentActivity;
    }

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.createTwoResDialog(UiUtils.getString2(R.string.warning), UiUtils.getString2(R.string.zombie_warning), new WarningConfirmRunnable(this), null).show();
    }
}
