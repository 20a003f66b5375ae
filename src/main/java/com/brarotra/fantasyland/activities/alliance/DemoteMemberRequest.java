/*
 * Yes action of the demote dialog: it sends the demote request for the chosen member's key and
 * passes the caller's callback on to DemoteMemberCallback for the reply.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class DemoteMemberRequest implements Runnable
{
    private final UserAccount.DraftInfo info;
    final DemoteMemberConfirm outer;
    private final Runnable callback;

    DemoteMemberRequest(DemoteMemberConfirm outer, UserAccount.DraftInfo info, Runnable callback)
    {
        this.outer = outer;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.allianceDemo(info.key, new DemoteMemberCallback(this, callback)).start();
    }
}
