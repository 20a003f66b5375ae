/*
 * Runs after PageTouchListener's 500 ms hold and starts a repeating PageRunnable for the same page
 * on the shared DelayedTask, using the same 0 and 80 arguments as the other hold handlers.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.framework.util.DelayedTask;

class PageDelayRunnable implements Runnable {
    private final DelayedTask repeater;
    private final int page;
    final PageTouchListener listener;
    
    PageDelayRunnable(PageTouchListener listener, DelayedTask repeater, int page) {
        this.listener = listener;
        this.repeater = repeater;
        this.page = page;
    }
    
    @Override
    public void run() {
        repeater.schedule(new PageRunnable(this, page), 0, 80);
    }
}
