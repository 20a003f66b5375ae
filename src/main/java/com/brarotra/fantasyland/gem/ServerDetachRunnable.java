/*
 * Confirm action for a single-currency detach. It starts the server request with the gem id, cost
 * type and caller's callback, then clears DialogFlags.busy at once without waiting for the
 * response, so confirmDetach accepts a new request.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.equip.DialogFlags;

class ServerDetachRunnable implements Runnable
{
    final GemDetachTask task;
    private final long gemId;
    private final String costType;
    private final ResponseHandler callback;

    ServerDetachRunnable(GemDetachTask task, final long gemId, final String costType, final ResponseHandler callback)
    {
        this.task = task;
        this.gemId = gemId;
        this.costType = costType;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.detachGem(gemId, costType, callback).start();
        DialogFlags.busy = false;
    }
}
