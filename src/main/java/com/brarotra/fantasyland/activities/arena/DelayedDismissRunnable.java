/*
 * Opens the stored EventInfo when run; FightResultHandler stores an instance under callback so a
 * training result opens later rather than at once. The parent reference is not read.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.EventInfo;

class DelayedDismissRunnable implements Runnable {
    final FightResultHandler parent;
    private final EventInfo result;

    DelayedDismissRunnable(FightResultHandler parent, EventInfo result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        result.openEvent();
    }
}
