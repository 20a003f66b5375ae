/*
 * Keeps at most one WaitingDialog2 and shows or hides it by posting ShowWaitingTask or
 * DismissWaitingTask through HandlerActivity, so both run as queued tasks in the order they were
 * posted. The static frames field holds the dice animation that waiting dialogs share.
 */
package com.brarotra.fantasyland.dialog;

import android.graphics.drawable.AnimationDrawable;

import com.brarotra.fantasyland.activities.HandlerActivity;

public class WaitingDialogManager
{
    WaitingDialog2 waitingDialog;

    static AnimationDrawable frames;

    final void dismissWaiting()
    {
        if (waitingDialog != null)
        {
            // Exceptions from dismiss are ignored, so the reference is still cleared.
            try
            {
                waitingDialog.dismiss();
            }
            catch (Exception e)
            {
            }
            waitingDialog = null;
        }
    }

    public void hideWaiting()
    {
        HandlerActivity.postTask(new DismissWaitingTask(this));
    }

    public void showDiceWaiting(int countdown, Runnable callback)
    {
        HandlerActivity.postTask(new ShowWaitingTask(this, countdown, callback));
    }

}
