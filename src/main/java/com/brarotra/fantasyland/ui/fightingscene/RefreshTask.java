package com.brarotra.fantasyland.ui.fightingscene;

/**
 * Runs release on the owning board.
 */
class RefreshTask implements Runnable {
    final UserBoard owner;

    RefreshTask(UserBoard ownerboard) {
        this.owner = ownerboard;
    }

    @Override
    public void run() {
        owner.release();
    }
}
