/*
 * Timer callback that forwards each tick to the list manager's ReportRefreshTask through
 * refreshRunnable.
 */
package com.brarotra.fantasyland.activities.letters;

class RefreshTimerRunnable implements Runnable {
    final LetterListManager owner;

    RefreshTimerRunnable(LetterListManager listManager) {
        owner = listManager;
    }

    @Override
    public void run() {
        owner.refreshRunnable.run();
    }
}
