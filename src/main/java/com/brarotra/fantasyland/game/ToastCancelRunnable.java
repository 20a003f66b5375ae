/*
 * Posted task that cancels the shared toast through UiUtils.cancelSharedToast; run does not use
 * the stored manager.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.ui.UiUtils;

class ToastCancelRunnable implements Runnable
{
    final GameManager manager;

    ToastCancelRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
