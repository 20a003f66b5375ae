/*
 * Moves one unit from available into pending; the same runnable serves single taps and the
 * hold-to-repeat timer.
 */
package com.brarotra.fantasyland.dialog;

class FeedPetIncrementRunnable implements Runnable {

    final FeedPetDialog dialog;
    FeedPetIncrementRunnable(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.hasAvailable()) {
            dialog.pending++;
            dialog.available--;
            dialog.updateViews();
            dialog.rightButton.setEnabled(dialog.hasAvailable());
            dialog.leftButton.setEnabled(true);
        } else {
            if (dialog.repeatTimer != null) {
                dialog.repeatTimer.cancel();
            }
            dialog.rightButton.setEnabled(false);
            dialog.leftButton.setEnabled(dialog.hasPending());
        }
    }
}
