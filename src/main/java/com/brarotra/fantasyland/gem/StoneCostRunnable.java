/*
 * Stone choice of the two-currency detach dialog. When run, it opens a second confirm for the
 * bottom-only cost with type stone; that confirm runs DetachRequestRunnable, and its cancel clears
 * the busy flag.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.battle.configs.Rect2;
import com.brarotra.fantasyland.server.ResponseHandler;

class StoneCostRunnable implements Runnable
{
    final GemDetachTask task;
    private final long gemId;
    private final Rect2 bottomOnly;
    private final ResponseHandler callback;

    StoneCostRunnable(GemDetachTask task, final long gemId, final Rect2 bottomOnly, final ResponseHandler callback)
    {
        this.task = task;
        this.gemId = gemId;
        this.bottomOnly = bottomOnly;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        GemDetachDialog.showDetachConfirm(gemId, bottomOnly, callback, "stone");
    }
}
