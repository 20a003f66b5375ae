/*
 * Clears the tutorial's server pause when the dialog it is attached to is cancelled.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

import com.brarotra.fantasyland.tutorial.TutorialManager;

class TutorialCancelListener implements DialogInterface.OnCancelListener
{
    @Override
    public void onCancel(DialogInterface dialog)
    {
        TutorialManager.instance.setServerPaused(false);
    }
}
