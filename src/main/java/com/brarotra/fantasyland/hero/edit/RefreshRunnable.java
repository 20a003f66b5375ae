/*
 * Defers the edit panel refresh by enqueuing a RefreshEvent instead of reloading directly.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.framework.events.EventManager;

class RefreshRunnable implements Runnable {
    final AlchemyLabListener owner;

    RefreshRunnable(AlchemyLabListener outer) {
        owner = outer;
    }

    @Override
    public void run() {
        EventManager.instance.enqueue(new RefreshEvent(this));
    }
}
