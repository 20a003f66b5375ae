/*
 * Runnable that advances the find-user dialog's animation by calling its tick method. The dialog's
 * timer schedules it.
 */
package com.brarotra.fantasyland.activities.gamble;

class FindUserTickTask implements Runnable
{
    final GambleFindUserDialog dialog;

    FindUserTickTask(GambleFindUserDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        dialog.tick();
    }
}
