/*
 * Adds one challenge to the quick dialog's counts, using free ones before paid extras, then resets
 * both buttons. At capacity it cancels any running repeat instead.
 */
package com.brarotra.fantasyland.dialog.adventure;

class AdventureIncreaseRunnable implements Runnable
{
    final AdventureQuickDialog dialog;
    AdventureIncreaseRunnable(AdventureQuickDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (dialog.canIncrease())
        {
            // While free challenges remain, one moves from needed to bought; only after needed
            // reaches zero does extra grow. For example, needed 0 and extra 1 becomes extra 2.
            if (dialog.needed > 0)
            {
                --dialog.needed;
                ++dialog.bought;
            }
            else
            {
                ++dialog.extra;
            }

            dialog.refresh();
            dialog.increaseButton.setEnabled(dialog.canIncrease());
            dialog.decreaseButton.setEnabled(true);
        }
        else
        {
            if (dialog.repeatTimer != null)
            {
                dialog.repeatTimer.cancel();
            }

            dialog.increaseButton.setEnabled(false);
            dialog.decreaseButton.setEnabled(dialog.canDecrease());
        }
    }
}
