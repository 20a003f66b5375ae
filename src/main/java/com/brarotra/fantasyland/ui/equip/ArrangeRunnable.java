/*
 * Starts an arrange of the hero's equipment, run either directly or from the yes/no dialog opened
 * by ArrangeClickListener.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.events.EventManager;

class ArrangeRunnable implements Runnable
{
    final ArrangeClickListener clickListener;

    ArrangeRunnable(ArrangeClickListener arrangeclicklistener)
    {
        clickListener = arrangeclicklistener;
    }

    @Override
    public void run()
    {
        // With deco items the pending selection is submitted first and ArrangeCallback resorts
        // afterwards; without them the resort is sent at once. Both paths end by turning the
        // equipment page.
        if (HeroItemHelper.instance.hasDecoItems())
            HeroItemHelper.instance.submitSelection(new ArrangeCallback(this));
        else
            ServerRequest.equipsResort(HandlerActivity.getActiveActivity(), HeroItemHelper.instance.getDataSource().getKey(), new ArrangeErrorCallback(this)).start();
        // Queued on both branches and before any reply arrives, so the inventory button is
        // disabled while the request is still in flight.
        EventManager.instance.enqueue(new ArrangeEventTask(this));
    }
}
