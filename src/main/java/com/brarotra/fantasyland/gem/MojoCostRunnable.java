/*
 * Mojo choice of the two-currency detach dialog. When run, it opens a second confirm for the
 * right-only cost with type mojo; that confirm runs DetachRequestRunnable, and its cancel clears
 * the busy flag.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.battle.configs.Rect2;
import com.brarotra.fantasyland.server.ResponseHandler;

class MojoCostRunnable implements Runnable
{
    final GemDetachTask task;
    private final long gemId;
    private final Rect2 rightOnly;
    private final ResponseHandler callback;

    MojoCostRunnable(GemDetachTask task, final long gemId, final Rect2 rightOnly, final ResponseHandler callback)
    {
        this.task = task;
        this.gemId = gemId;
        this.rightOnly = rightOnly;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        GemDetachDialog.showDetachConfirm(gemId, rightOnly, callback, "mojo");
    }
}
