/*
 * Yes action of the promote dialog: it sends the promote request for the chosen member's key and
 * routes the reply to PromoteMemberCallback with the same caller callback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class PromoteMemberRequest implements Runnable
{
    private final UserAccount.DraftInfo info;
    final PromoteMemberConfirm outer;
    private final Runnable callback;

    PromoteMemberRequest(PromoteMemberConfirm outer, UserAccount.DraftInfo info, Runnable callback)
    {
        this.outer = outer;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.alliancePromo(info.key, new PromoteMemberCallback(this, callback)).start();
    }
}
