/*
 * Shows a confirm dialog by storing its title, message and confirm callback in HandlerActivity's
 * value store.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ShowConfirmDialogRunnable implements Runnable
{
    private final CharSequence title;
    private final CharSequence message;
    private final Runnable confirmCallback;

    ShowConfirmDialogRunnable(CharSequence title, CharSequence message, Runnable confirmCallback)
    {
        this.title = title;
        this.message = message;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void run()
    {
        HandlerActivity.putValue("intent_title", title);
        HandlerActivity.putValue("intent_message", message);
        HandlerActivity.putValue("intent_confirm_cb", confirmCallback);

        // The dialog is requested by id, and it reads the three "intent_" keys stored just above,
        // so they must be written before this call.
        HandlerActivity.postDialog(250);
    }
}
