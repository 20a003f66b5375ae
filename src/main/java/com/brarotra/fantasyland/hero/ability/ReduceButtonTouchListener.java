/*
 * Press-and-hold for the reduce button: on ACTION_DOWN it posts ReduceRepeatTask on reduceRepeater
 * with a 500L delay, and on ACTION_UP or ACTION_CANCEL it cancels the repeater.
 */
package com.brarotra.fantasyland.hero.ability;

import android.view.MotionEvent;
import android.view.View;

class ReduceButtonTouchListener implements View.OnTouchListener
{

    final HeroAbilityItem item;

    ReduceButtonTouchListener(HeroAbilityItem item)
    {
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            item.reduceRepeater.postDelayed(new ReduceRepeatTask(this), 500L);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            item.reduceRepeater.cancel();
            break;
        }
        // Returning false leaves the event unconsumed, so the click listener still handles a short
        // tap.
        return false;
    }
}
