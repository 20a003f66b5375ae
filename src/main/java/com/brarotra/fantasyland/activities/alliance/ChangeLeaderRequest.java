/*
 * Yes action of the leadership confirm dialog: it sends the promote-to-leader request for the
 * chosen member's key and routes the reply to ChangeLeaderCallback with the same member and
 * callback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class ChangeLeaderRequest implements Runnable
{
    final ChangeLeaderConfirm outer;
    private final UserAccount.DraftInfo info;
    private final Runnable callback;

    ChangeLeaderRequest(ChangeLeaderConfirm outer, UserAccount.DraftInfo info, Runnable callback)
    {
        this.outer = outer;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.alliancePromoLead(info.key, new ChangeLeaderCallback(this, callback, info)).start();
    }
}
