/*
 * Confirm action for the unprotect prompt: sends the same alliance lock request as protecting but
 * with flag false. Its reply goes to UnprotectCallback, which refreshes and shows the unprotect
 * toast.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.server.ServerRequest;

class SendUnprotectRunnable implements Runnable
{
    final ProtectClickListener parent;
    private final CountedRecord item;
    private final String itemName;

    SendUnprotectRunnable(ProtectClickListener protectClickListener, CountedRecord patch, String string)
    {
        this.parent = protectClickListener;
        this.item = patch;
        this.itemName = string;
    }

    @Override
    public void run()
    {
        ServerRequest.allianceLock(false, item.getKey(), item.getId(), new UnprotectCallback(this, itemName)).start();
    }
}
