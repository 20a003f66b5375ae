/*
 * Sends groupWarInvite with the literal key "-1" in place of a specific account's key.
 * RandomInviteResponse then updates the team info and the leader view.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ServerRequest;

class RandomInviteRunnable implements Runnable
{
    final GroupLeaderView view;

    @Override
    public void run()
    {
        RandomInviteResponse randomInviteResponse = new RandomInviteResponse(this);
        ServerRequest.groupWarInvite("-1", randomInviteResponse).start();
    }

    RandomInviteRunnable(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
