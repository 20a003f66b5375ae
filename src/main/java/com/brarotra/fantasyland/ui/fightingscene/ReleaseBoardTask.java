/*
 * Runnable that releases its owning UserBoard when run.
 */
package com.brarotra.fantasyland.ui.fightingscene;

class ReleaseBoardTask implements Runnable {
    final UserBoard owner;

    ReleaseBoardTask(UserBoard ownerboard) {
        this.owner = ownerboard;
    }

    @Override
    public void run() {
        owner.release();
    }
}
