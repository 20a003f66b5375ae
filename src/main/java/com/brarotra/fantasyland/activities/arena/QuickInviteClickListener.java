/*
 * Quick invite for the leader view. User strings cached under g_p_team are reused when present.
 * Otherwise the previous team list is requested from the server, and QuickInviteResponse caches
 * and shows it.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;

class QuickInviteClickListener implements android.view.View.OnClickListener
{
    final GroupLeaderView view;

    @Override
    public void onClick(View v)
    {
        String users[] = (String[])TimedCache.INSTANCE.get("g_p_team");
        // A null or empty cached array counts as missing and triggers a new request.
        if(users == null || users.length <= 0)
        {
            QuickInviteResponse quickInviteResponse = new QuickInviteResponse(this);
            ServerRequest.groupWarGOldTeam(quickInviteResponse).start();
            return;
        } else
        {
            view.showInviteMessage(users);
            return;
        }
    }

    QuickInviteClickListener(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
