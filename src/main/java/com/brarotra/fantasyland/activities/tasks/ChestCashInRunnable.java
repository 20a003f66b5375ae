/*
 * Sends the chest claim request once the user confirms the dialog. It passes itself to
 * ChestCashInCallback so the response can find the owning listener and its scores view.
 */
package com.brarotra.fantasyland.activities.tasks;

import com.brarotra.fantasyland.server.ServerRequest;

class ChestCashInRunnable implements Runnable {
    final ChestCashInListener listener;
    private final int chestIndex;

    ChestCashInRunnable(ChestCashInListener chestCashInListener, int i) {
        this.listener = chestCashInListener;
        this.chestIndex = i;
    }

    @Override
    public void run() {
        // start() begins the request. The view is refreshed only later, inside the callback's
        // onResponse.
        ServerRequest.chestTask(chestIndex, new ChestCashInCallback(this)).start();
    }
}
