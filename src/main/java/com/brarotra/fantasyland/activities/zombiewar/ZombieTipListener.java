package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class ZombieTipListener implements View.OnClickListener
{
    final ZombieWarActivity activity;

    ZombieTipListener(ZombieWarActivity zombieWarActivity)
    {
        activity = zombieWarActivity;
    }

    @Override
    public void onClick(View v)
    {
        // Shows a fixed notice with the zombie war tip text.
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.zombie_war_tip);
    }
}
