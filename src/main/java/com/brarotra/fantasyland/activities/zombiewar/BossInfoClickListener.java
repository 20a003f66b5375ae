/*
 * Info button handler for the boss screen; it shows a message dialog built from the notify title
 * and the boss-war tip string resources.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class BossInfoClickListener implements View.OnClickListener
{
    final BossActivity activity;

    BossInfoClickListener(BossActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.boss_war_tip);
    }
}
