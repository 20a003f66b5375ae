/*
 * Runs after a screenshot capture and makes the letters screen's screenshot button visible again,
 * reaching it through the click listener.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

class ShowScreenshotButtonRunnable implements Runnable {
    final ScreenshotClickListener owner;

    ShowScreenshotButtonRunnable(ScreenshotClickListener screenshotClickListener) {
        owner = screenshotClickListener;
    }

    @Override
    public void run() {
        owner.activity.screenshotButton.setVisibility(View.VISIBLE);
    }
}
