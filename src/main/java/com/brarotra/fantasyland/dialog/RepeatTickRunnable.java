/*
 * Runs after the 500 ms hold delay and schedules the step action on the dialog's timer at once,
 * then every 80 ms.
 */
package com.brarotra.fantasyland.dialog;

class RepeatTickRunnable implements Runnable {

    final FeedPetDialog dialog;
    private final Runnable runnable;

    RepeatTickRunnable(FeedPetDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        dialog.repeatTimer.schedule(runnable, 0, 80);
    }
}
