/*
 * Takes one challenge off the quick dialog's counts, dropping paid extras before free ones, then
 * resets both buttons. When nothing is left to remove it cancels any running repeat.
 */
package com.brarotra.fantasyland.dialog.adventure;

class AdventureDecreaseRunnable implements Runnable
{
    final AdventureQuickDialog dialog;
    AdventureDecreaseRunnable(AdventureQuickDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (dialog.canDecrease())
        {
            // Paid extras are removed first, so bought falls only once extra is zero and needed
            // gets that free challenge back. For example, bought 3 and extra 2 becomes bought 3
            // and extra 1.
            if (dialog.extra > 0)
            {
                --dialog.extra;
            }
            else
            {
                --dialog.bought;
                ++dialog.needed;
            }

            dialog.refresh();
            dialog.increaseButton.setEnabled(true);
            dialog.decreaseButton.setEnabled(dialog.canDecrease());
        }
        else
        {
            if (dialog.repeatTimer != null)
            {
                dialog.repeatTimer.cancel();
            }

            dialog.increaseButton.setEnabled(dialog.canIncrease());
            dialog.decreaseButton.setEnabled(false);
        }
    }
}
