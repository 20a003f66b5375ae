/*
 * Clears the tutorial's server pause when the skip-tutorial dialog is cancelled, undoing the pause
 * SkipTutorialRunnable sets.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

import com.brarotra.fantasyland.tutorial.TutorialManager;

class SkipTutorialCancelListener implements DialogInterface.OnCancelListener
{
    final SkipTutorialRunnable parent;

    SkipTutorialCancelListener(SkipTutorialRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        TutorialManager.instance.setServerPaused(false);
    }
}
