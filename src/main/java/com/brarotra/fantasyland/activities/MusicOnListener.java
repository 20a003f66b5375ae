package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.sound.SoundManager;

class MusicOnListener implements View.OnClickListener
{
    final SettingActivity activity;

    MusicOnListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Always passes false (not muted), whatever the clicked view's state is; the paired off listener
        // passes true.
        SoundManager.instance.setMusicMuted(false);
    }
}
