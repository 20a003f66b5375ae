package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.sound.SoundManager;

class SoundOnListener implements View.OnClickListener
{
    final SettingActivity activity;

    SoundOnListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Always passes true, whatever the clicked view's state is; the paired disable listener
        // passes false.
        SoundManager.instance.setSoundMuted(true);
    }
}
