package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.ui.UiUtils;

class UiHideRunnable implements Runnable
{
    final GameManager manager;

    UiHideRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Closes every activity other than the main one.
     */
    @Override
    public void run()
    {
        UiUtils.finishSubActivity();
    }

}
