/*
 * Runs when the player confirms skipping the tutorial. It skips it through TutorialManager and
 * then saves the account.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;

class SkipTutorialConfirmRunnable implements Runnable
{
    final SkipTutorialRunnable parent;

    SkipTutorialConfirmRunnable(SkipTutorialRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        TutorialManager.instance.skip();
        // The account is saved after the skip so that the saved state includes it.
        AccountManager.instance.save();
    }
}
