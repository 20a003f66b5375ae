/*
 * Confirm action for the protect prompt: sends an alliance lock request with flag true and the
 * record's key and id, handing the reply to ProtectCallback with the item name.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.server.ServerRequest;

class SendProtectRunnable implements Runnable
{
    final ProtectClickListener parent;
    private final CountedRecord item;
    private final String itemName;

    SendProtectRunnable(ProtectClickListener protectClickListener, CountedRecord patch, String string)
    {
        this.parent = protectClickListener;
        this.item = patch;
        this.itemName = string;
    }

    @Override
    public void run()
    {
        ServerRequest.allianceLock(true, item.getKey(), item.getId(), new ProtectCallback(this, itemName)).start();
    }
}
