/*
 * Handles the second call button. It shows the same notice title and warning text as the first,
 * but its "call" action is a BossRevealRunnable built from this listener.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BossCallWarningClickListener implements View.OnClickListener
{
    final BossActivity activity;

    BossCallWarningClickListener(BossActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ErrorDialogs.showWithButton(UiUtils.getString2(R.string.notify), UiUtils
                .toHtml(UiUtils.getString2(R.string.boss_war_call_warning)),
                R.string.call, new BossRevealRunnable(this), null);
    }
}
