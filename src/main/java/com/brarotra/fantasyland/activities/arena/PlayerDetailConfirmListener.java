/*
 * Click handler for the vote button in PlayerDetailDialog. It sends a champion vote for the shown
 * player's draft key, and PlayerDetailConfirmCallback handles the reply.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.operation.UserAccountData;
import com.brarotra.fantasyland.server.ServerRequest;

class PlayerDetailConfirmListener implements View.OnClickListener
{

    PlayerDetailConfirmListener(PlayerDetailDialog parent, UserAccountData userData, Runnable onSuccess)
    {
        this.parent = parent;
        this.userData = userData;
        this.onSuccess = onSuccess;
    }

    final PlayerDetailDialog parent;
    private final UserAccountData userData;
    private final Runnable onSuccess;

    @Override
    public void onClick(View v)
    {
        // Reads userData.draftInfo.key at click time, so the dialog must have passed in non-null
        // data.
        ServerRequest.championVote(userData.draftInfo.key, new PlayerDetailConfirmCallback(this, onSuccess)).start();
    }
}
