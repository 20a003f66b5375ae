/*
 * Shows a fuller confirm dialog. It stores the title, message, confirm-button text resource,
 * whether confirm is enabled, and both callbacks in HandlerActivity's value store, then requests
 * the dialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ShowDetailedConfirmDialogRunnable implements Runnable
{
    private final CharSequence title;
    private final CharSequence message;
    private final int confirmTextRes;
    private final boolean confirmEnabled;
    private final Runnable confirmCallback;
    private final Runnable cancelCallback;

    ShowDetailedConfirmDialogRunnable(CharSequence title, CharSequence message, int confirmTextRes, boolean confirmEnabled, Runnable confirmCallback, Runnable cancelCallback)
    {
        this.title = title;
        this.message = message;
        this.confirmTextRes = confirmTextRes;
        this.confirmEnabled = confirmEnabled;
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void run()
    {
        // All six values go in under fixed "intent_" keys, so another confirm request made before
        // this dialog reads them would overwrite them.
        HandlerActivity.putValue("intent_title", title);
        HandlerActivity.putValue("intent_message", message);
        HandlerActivity.putValue("intent_confirm", confirmTextRes);
        HandlerActivity.putValue("intent_e_confirm", confirmEnabled);
        HandlerActivity.putValue("intent_confirm_cb", confirmCallback);
        HandlerActivity.putValue("intent_cancel_cb", cancelCallback);

        // The dialog is requested after every key is stored, so it finds all six values when it
        // reads them.
        HandlerActivity.postDialog(309);
    }
}
