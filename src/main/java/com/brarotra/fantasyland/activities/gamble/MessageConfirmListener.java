/*
 * Confirm button that closes the message dialog and then runs the optional success callback.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

class MessageConfirmListener implements View.OnClickListener
{
    final GambleMessageDialog dialog;
    private final Runnable callback;

    MessageConfirmListener(GambleMessageDialog dialog, Runnable callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View widgetView)
    {
        // Under Android's dialog behavior, dismiss does not fire the OnCancelListener, so
        // confirming runs only the success callback and never the cancel callback.
        dialog.dismiss();
        if (callback != null)
            callback.run();
    }
}
