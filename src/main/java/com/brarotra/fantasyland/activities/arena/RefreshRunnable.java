/*
 * Confirmation callback for RefreshClickListener2 that requests the free fight list once the
 * player accepts.
 */
package com.brarotra.fantasyland.activities.arena;

class RefreshRunnable implements Runnable {
    final RefreshClickListener2 parent;
    RefreshRunnable(RefreshClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.requestFightList(false);
    }
}
