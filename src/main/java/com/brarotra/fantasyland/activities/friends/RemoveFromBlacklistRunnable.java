/*
 * Sends the request to take one user off the blacklist after the user confirms. The key comes from
 * the DraftInfo captured when the row was tapped, and BlacklistRemovedCallback rebuilds the list
 * afterwards.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class RemoveFromBlacklistRunnable implements Runnable
{
    final BlacklistItemClickListener owner;
    private final UserAccount.DraftInfo info;

    RemoveFromBlacklistRunnable(BlacklistItemClickListener owner, UserAccount.DraftInfo info)
    {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run()
    {
        // The activity is reached through the click listener's BlacklistView, whose context is
        // cast to HandlerActivity.
        ServerRequest.removeBlacklist((HandlerActivity) owner.owner.getContext(), info.key,
                new BlacklistRemovedCallback(this)).start();
    }
}
