/*
 * Yes action of the remove-member dialog: it calls the same allianceR request used for leaving the
 * alliance, here with the chosen member's key, and passes the callback on to DeleteMemberCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class DeleteMemberRequest implements Runnable
{
    private final UserAccount.DraftInfo info;
    private final Runnable callback;
    final DeleteMemberConfirm outer;

    DeleteMemberRequest(DeleteMemberConfirm outer, UserAccount.DraftInfo info, Runnable callback)
    {
        this.outer = outer;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ServerRequest.allianceR(info.key, new DeleteMemberCallback(this, callback)).start();
    }
}
