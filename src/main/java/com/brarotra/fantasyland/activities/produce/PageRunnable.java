/*
 * Each tick lowers the activity's selectedCount by one, but only down to page + 1. For example,
 * with page 2 the count stops changing at 3.
 */
package com.brarotra.fantasyland.activities.produce;

class PageRunnable implements Runnable {
    final PageDelayRunnable delay;
    private final int page;
    
    PageRunnable(PageDelayRunnable delay, int page) {
        this.delay = delay;
        this.page = page;
    }
    
    @Override
    public void run() {
        int newCount = delay.listener.activity.selectedCount - 1;
        if (newCount >= page + 1)
            delay.listener.activity.updateCount(newCount);    
    }
}
