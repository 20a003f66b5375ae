package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.ui.UiUtils;

class UiRefreshRunnable implements Runnable
{
    final GameManager manager;

    UiRefreshRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Same as the show variant: only cancels any pending toast.
     */
    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
