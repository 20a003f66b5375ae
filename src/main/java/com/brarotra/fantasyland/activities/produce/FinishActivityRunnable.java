/*
 * Runnable that closes the produce screen, reaching the activity through the confirm runnable and
 * its click listener.
 */
package com.brarotra.fantasyland.activities.produce;

class FinishActivityRunnable implements Runnable {
    final ProduceConfirmRunnable runnable;

    FinishActivityRunnable(ProduceConfirmRunnable produceConfirmRunnable) {
        this.runnable = produceConfirmRunnable;
    }

    @Override
    public void run() {
        runnable.clickListener.activity.finish();
    }
}
