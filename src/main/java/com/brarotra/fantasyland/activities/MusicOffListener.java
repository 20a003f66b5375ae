package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.sound.SoundManager;

class MusicOffListener implements View.OnClickListener
{
    final SettingActivity activity;

    MusicOffListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Always passes true (muted), whatever the clicked view's state is; the paired on listener
        // passes false.
        SoundManager.instance.setMusicMuted(true);
    }
}
