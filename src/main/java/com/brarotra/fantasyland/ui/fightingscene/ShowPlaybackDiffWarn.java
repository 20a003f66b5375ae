/*
 * Task posted when a replay with custom configuration starts playing; it shows the playback
 * difference warning string as a text toast.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShowPlaybackDiffWarn implements Runnable {
    final PlaybackStartAction owner;

    ShowPlaybackDiffWarn(PlaybackStartAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UiUtils.showTextToastWithWidth(UiUtils.getString(R.string.playback_diffwarn), true, 0.01f, false);
    }
}
