/*
 * One repeat step of a reduce-button hold: each run calls removePoint on the row reached through
 * the touch listener.
 */
package com.brarotra.fantasyland.hero.ability;

class ReduceRepeatStopTask implements Runnable
{

    final ReduceRepeatTask repeatTask;

    ReduceRepeatStopTask(ReduceRepeatTask repeatTask)
    {
        this.repeatTask = repeatTask;
    }

    @Override
    public void run()
    {
        repeatTask.touchListener.item.removePoint();
    }

}
