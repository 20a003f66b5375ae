/*
 * Runs after TypeTouchListener's 500 ms hold and starts a repeating TypeRunnable for the captured
 * type on the shared DelayedTask, with the same 0 and 80 arguments used elsewhere.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.DelayedTask;

class TypeDelayRunnable implements Runnable {
    private final DelayedTask repeater;
    final TypeTouchListener listener;
    private final GlobalType type;

    TypeDelayRunnable(TypeTouchListener listener, DelayedTask repeater, GlobalType type) {
        this.listener = listener;
        this.repeater = repeater;
        this.type = type;
    }

    @Override
    public void run() {
        repeater.schedule(new TypeRunnable(this,type), 0, 80);
    }
}
