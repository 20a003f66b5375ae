package com.brarotra.fantasyland.activities.letters;

/**
 * Forwards timer ticks to the manager's refresh task.
 */
class RefreshTimerRunnable implements Runnable {
    final LetterListManager owner;

    RefreshTimerRunnable(LetterListManager refreshmanager) {
        owner = refreshmanager;
    }

    @Override
    public void run() {
        owner.refreshRunnable.run();
    }
}
