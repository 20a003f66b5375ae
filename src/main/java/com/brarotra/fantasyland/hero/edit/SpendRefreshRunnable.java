/*
 * Callback for the dismantle flow: it enqueues the grid refresh and then a hero data change event,
 * so both run from the event queue.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;

class SpendRefreshRunnable implements Runnable {
    final SpendConfirmListener parent;

    SpendRefreshRunnable(SpendConfirmListener that) {
        parent = that;
    }

    @Override
    public void run() {
        EventManager.instance.enqueue(new SpendRefreshEvent(this));
        EventManager.instance.enqueue(new HeroDataChangeEvent());
    }
}
