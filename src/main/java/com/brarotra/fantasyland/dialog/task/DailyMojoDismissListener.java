/*
 * When the daily mojo dialog closes, queues a CatchedEvent of type mojo carrying the amount that
 * was shown. The event is queued with a 0.2 delay, so it fires after the dialog is gone rather
 * than at the moment of dismissal.
 */
package com.brarotra.fantasyland.dialog.task;

import android.content.DialogInterface;

import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;

class DailyMojoDismissListener implements DialogInterface.OnDismissListener
{
    final DailyMojoDialog dialog;
    private final int mojoCount;

    DailyMojoDismissListener(DailyMojoDialog dialog, int mojoCount)
    {
        this.dialog = dialog;
        this.mojoCount = mojoCount;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        EventManager.instance.enqueueDelayed(new CatchedEvent(GlobalType.mojo, mojoCount), 0.2f);
    }
}
