/*
 * Handles press-and-hold on a product type item. A press posts TypeDelayRunnable after 500 ms, and
 * that runnable then repeats TypeRunnable, which calls the activity's onProductSelected for the
 * type. A release or cancel cancels the shared DelayedTask.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.MotionEvent;

import com.brarotra.fantasyland.controls.ItemTouchCallback;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.DelayedTask;

/**
 * Repeats increases for a type after a 500 ms hold. ACTION_UP or ACTION_CANCEL stops the
 * repeating.
 */
class TypeTouchListener implements ItemTouchCallback {
    final ProduceActivity activity;
    private final DelayedTask repeater;

    TypeTouchListener(ProduceActivity activity, DelayedTask repeater) {
        this.activity = activity;
        this.repeater = repeater;
    }

    @Override
    public boolean onItemTouch(GlobalType type, int row, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The type is fixed when the press starts, so a hold repeats only for the item
                // first touched.
                repeater.postDelayed(new TypeDelayRunnable(this,repeater, type), 500);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                repeater.cancel();
                break;
        }
        // Returning false reports the touch as unconsumed to the ItemTouchCallback caller.
        return false;
    }
}
