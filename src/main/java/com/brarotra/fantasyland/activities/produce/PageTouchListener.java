/*
 * Handles press-and-hold on a page button. A press posts PageDelayRunnable, which after the delay
 * repeatedly runs PageRunnable against the activity's selected count, and a release or cancel ends
 * it.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.MotionEvent;
import android.view.View;

import com.brarotra.framework.util.DelayedTask;

/**
 * Repeats count decreases after a 500 ms hold. ACTION_UP or ACTION_CANCEL stops the
 * repeating.
 */
class PageTouchListener implements View.OnTouchListener {
    private final DelayedTask repeater;
    private final int page;
    final ProduceActivity activity;
    
    PageTouchListener(ProduceActivity activity, DelayedTask repeater, int page) {
        this.activity = activity;
        this.repeater = repeater;
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                repeater.postDelayed(new PageDelayRunnable(this, repeater, page), 500);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                repeater.cancel();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // on release.
        return false;
    }




}
