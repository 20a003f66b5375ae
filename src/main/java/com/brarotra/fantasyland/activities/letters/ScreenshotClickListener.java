/*
 * Captures the letters screen. It hides the screenshot button so the button is left out of the
 * capture, captures the activity view, then posts a task that shows the button again.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.ScreenshotHelper;

class ScreenshotClickListener implements View.OnClickListener {
    final LettersActivity activity;

    ScreenshotClickListener(LettersActivity lettersActivity) {
        activity = lettersActivity;
    }

    @Override
    public void onClick(View view) {
        activity.screenshotButton.setVisibility(View.INVISIBLE);
        ScreenshotHelper.captureActivityView(activity);
        // Posting the task, rather than showing the button directly, defers its return to a later
        // handler run after the capture call has returned.
        HandlerActivity.postTask(new ShowScreenshotButtonRunnable(this));
    }
}
