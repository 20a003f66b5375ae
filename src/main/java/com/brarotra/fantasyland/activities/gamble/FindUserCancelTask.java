/*
 * Runs when the user confirms leaving the matchmaking dialog. It fires the one-shot timeout
 * callback, clears the opponent and closes the dialog.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.data.gamble.GambleManager;

class FindUserCancelTask implements Runnable
{
    final GambleFindUserDialog dialog;

    FindUserCancelTask(GambleFindUserDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (dialog.onTimeout != null)
        {
            // The callback is cleared after it runs, so a later failure result finds it null and
            // cannot run it a second time.
            dialog.onTimeout.run();
            dialog.onTimeout = null;
        }
        GambleManager.INSTANCE.clearOpponent();
        // This bypasses the dialog's own cancel, which would otherwise ask for confirmation again.
        dialog.cancelWithoutConfirm();
    }
}
