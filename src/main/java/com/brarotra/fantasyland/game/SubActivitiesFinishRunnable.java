/*
 * Posted task that closes the current sub-activity through UiUtils.finishSubActivity; run does not
 * use the stored manager.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.ui.UiUtils;

class SubActivitiesFinishRunnable implements Runnable
{
    final GameManager manager;

    SubActivitiesFinishRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        UiUtils.finishSubActivity();
    }

}
