/*
 * One tick of WaitingDialog2's countdown: it decrements remaining and, once that falls below 1,
 * stops the timer and shows the back button.
 */
package com.brarotra.fantasyland.dialog;

class CountdownTask implements Runnable
{
    final WaitingDialog2 dialog;
    CountdownTask(WaitingDialog2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        dialog.remaining--;
        if (dialog.remaining < 1)
        {
            dialog.stopCountdown();
            dialog.enableBackButton();
        }
    }
}
