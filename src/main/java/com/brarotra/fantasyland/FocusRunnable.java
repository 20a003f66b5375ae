/*
 * Runnable that resumes the GL view and gives it focus, but only while the activity's paused flag
 * is false.
 */
package com.brarotra.fantasyland;

class FocusRunnable implements Runnable {

    final MainActivity activity;

    FocusRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.paused) {
            activity.glView.resume();
            activity.glView.requestFocus();
        }
    }
}
