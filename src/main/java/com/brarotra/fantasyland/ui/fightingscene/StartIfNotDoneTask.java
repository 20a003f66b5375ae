/*
 * Runnable that refreshes the board's view only when the board is not already running.
 */
package com.brarotra.fantasyland.ui.fightingscene;

class StartIfNotDoneTask implements Runnable {
    final UserBoard owner;

    StartIfNotDoneTask(UserBoard ownerboard) {
        this.owner = ownerboard;
    }

    @Override
    public void run() {
        if (!owner.running) {
            owner.refreshView();
        }
    }
}
