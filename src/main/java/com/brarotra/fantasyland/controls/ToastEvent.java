/*
 * Event queued by ItemToastView.postToast. When the event system runs it, it hands a ToastRunnable
 * to HandlerActivity.postTask instead of showing the toast itself.
 */
package com.brarotra.fantasyland.controls;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class ToastEvent extends UICommandEvent
{
    private final TooltipInfo item;

    ToastEvent(TooltipInfo item)
    {
        this.item = item;
    }

    @Override
    public void run()
    {
        HandlerActivity.postTask(new ToastRunnable(this, item));
    }
}
