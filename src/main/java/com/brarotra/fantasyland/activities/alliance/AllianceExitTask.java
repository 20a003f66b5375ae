/*
 * Runnable run when the user confirms leaving; it starts the removal request for the stored key
 * and hands the reply to AllianceExitCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ServerRequest;

class AllianceExitTask implements Runnable
{
    private final String allianceKey;
    final AllianceExitListener outer;

    AllianceExitTask(AllianceExitListener outer, String allianceKey)
    {
        this.outer = outer;
        this.allianceKey = allianceKey;
    }

    @Override
    public void run()
    {
        ServerRequest.allianceR(allianceKey, new AllianceExitCallback(this)).start();
    }
}
