/*
 * Runs after the initial hold delay and schedules ReduceRepeatStopTask on reduceRepeater with 0
 * and 80L, until the repeater is cancelled.
 */
package com.brarotra.fantasyland.hero.ability;

class ReduceRepeatTask implements Runnable
{
    final ReduceButtonTouchListener touchListener;

    ReduceRepeatTask(ReduceButtonTouchListener touchListener)
    {
        this.touchListener = touchListener;
    }

    @Override
    public void run()
    {
        touchListener.item.reduceRepeater.schedule(new ReduceRepeatStopTask(this), 0, 80L);
    }
}
