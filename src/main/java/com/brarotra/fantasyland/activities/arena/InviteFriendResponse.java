/*
 * Reply to a single friend invite. It reloads team info from the g_p_team object, passes the
 * user_k array to GroupLeaderView.markFriendsOnline, then runs the optional callback.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class InviteFriendResponse extends ResponseHandler
{
    final InviteFriendRunnable owner;
    private final Runnable callback;

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            // If g_p_team is absent, getJSONObject throws; the rest is skipped, the callback
            // included, and the exception is swallowed.
            DataManager.instance.getMultiPvpState().loadTeamInfo(response.getJSONObject("g_p_team"));
            GroupLeaderView.markFriendsOnline(response.optJSONArray("user_k"));
            if(callback != null)
            {
                callback.run();
            }
        }
        catch(Exception ignored) { }
    }

    InviteFriendResponse(InviteFriendRunnable inviteFriendRunnable, Runnable runnable)
    {
        owner = inviteFriendRunnable;
        callback = runnable;
    }
}
