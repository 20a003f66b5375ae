/*
 * Handles the first call button. It shows a notice dialog with the boss-call warning text and a
 * "call" button. That button's action, BossCallConfirmRunnable, runs requestCall(false) on the
 * activity.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BossCallClickListener implements View.OnClickListener
{
    final BossActivity activity;

    BossCallClickListener(BossActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ErrorDialogs.showWithButton(UiUtils.getString2(R.string.notify), UiUtils
                .toHtml(UiUtils.getString2(R.string.boss_war_call_warning)),
                R.string.call,
                new BossCallConfirmRunnable(this), null);
    }
}
