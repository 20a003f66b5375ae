/*
 * When the harvest result dialog is dismissed, turns each of its reward entries into a queued
 * caught-item event carrying the reward's type and count.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;


class RewardDismissListener implements DialogInterface.OnDismissListener
{
    final HarvestResultDialog owner;

    RewardDismissListener(final HarvestResultDialog content)
    {
        owner = content;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        // Iterates owner.rewards at dismissal time, so the rewards held at that moment are what
        // gets queued.
        for (RewardEntry p : owner.rewards)
            EventManager.instance.enqueue(new CatchedEvent(GlobalType.fromId(p.typeId), p.count));
    }
}
