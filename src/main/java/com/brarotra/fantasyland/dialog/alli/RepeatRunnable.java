/*
 * Fires after the hold delay and schedules the action on the shared timer every 80 ms with no
 * initial wait.
 */
package com.brarotra.fantasyland.dialog.alli;

class RepeatRunnable implements Runnable
{
    final SoldierBoardLayout layout;
    private final Runnable action;

    RepeatRunnable(SoldierBoardLayout layout, Runnable action)
    {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void run()
    {
        layout.repeatTimer.schedule(action, 0L, 80L);
    }
}
