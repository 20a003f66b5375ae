/*
 * Cancel button that calls the message dialog's cancel, so a registered MessageDismissListener
 * runs the cancel callback.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

class MessageCancelListener implements View.OnClickListener
{
    final GambleMessageDialog dialog;

    MessageCancelListener(GambleMessageDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widgetView)
    {
        dialog.cancel();
    }
}
