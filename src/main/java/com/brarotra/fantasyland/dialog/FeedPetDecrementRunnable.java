/*
 * Moves one unit from pending back to available; the same runnable serves single taps and the
 * hold-to-repeat timer.
 */
package com.brarotra.fantasyland.dialog;

class FeedPetDecrementRunnable implements Runnable {

    final FeedPetDialog dialog;
    FeedPetDecrementRunnable(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.hasPending()) {
            dialog.pending--;
            dialog.available++;
            dialog.updateViews();
            dialog.rightButton.setEnabled(true);
            dialog.leftButton.setEnabled(dialog.hasPending());
        } else {
            if (dialog.repeatTimer != null) {
                dialog.repeatTimer.cancel();
            }
            dialog.rightButton.setEnabled(dialog.hasAvailable());
            dialog.leftButton.setEnabled(false);
        }
    }
}
