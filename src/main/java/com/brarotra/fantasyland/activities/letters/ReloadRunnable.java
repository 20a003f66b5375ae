package com.brarotra.fantasyland.activities.letters;

import android.view.View;

/**
 * Shows the screenshot button again once the capture is done.
 */
class ReloadRunnable implements Runnable {
    final ReloadClickListener owner;

    ReloadRunnable(ReloadClickListener reloadClickListener) {
        owner = reloadClickListener;
    }

    @Override
    public void run() {
        owner.activity.screenshotButton.setVisibility(View.VISIBLE);
    }
}
