/*
 * When the OnlineActivityDialog is dismissed, this queues the release of its items and then clears
 * its dialogCache, in that order.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener
{
    final OnlineActivityDialog owner;
    DismissListener(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        owner.queueReleaseItems();
        owner.dialogCache.clear();
    }
}
