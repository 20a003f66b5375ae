/*
 * Builds the detach request for one gem, with the given cost type and reply handler, and starts it
 * when run; the shared dialog busy flag is then cleared.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.equip.DialogFlags;

/**
 * Same as ServerDetachRunnable but without a task reference.
 */
class DetachRequestRunnable implements Runnable
{
    private final long gemId;
    private final String costType;
    private final ResponseHandler callback;

    DetachRequestRunnable(final long gemId, final String costType, final ResponseHandler callback)
    {
        this.gemId = gemId;
        this.costType = costType;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.detachGem(gemId, costType, callback).start();
        // Cleared only after start has been called, not by the reply handler.
        DialogFlags.busy = false;
    }
}
