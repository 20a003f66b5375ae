/*
 * Handles the reply to a random invite. It reloads team info from g_p_team and passes user_k to
 * markFriendsOnline. It then toasts the new team count, refreshes the leader view's invite count
 * and start button, and reloads friends. A missing g_p_team makes getJSONObject throw, and the
 * catch ends the handler with no UI change.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class RandomInviteResponse extends ResponseHandler
{
    final RandomInviteRunnable owner;

    @Override
    public void onResponse(JSONObject response)
    {
        try
        {
            DataManager.instance.getMultiPvpState().loadTeamInfo(response.getJSONObject("g_p_team"));
            GroupLeaderView.markFriendsOnline(response.optJSONArray("user_k"));
            // The count is read after loadTeamInfo, so the toast shows the number just loaded.
            String teamCount = Integer.toString(DataManager.instance.getMultiPvpState().getTeamCount());
            String text = UiUtils.formatResource(R.string.mplayer_invite_success, teamCount);
            UiUtils.showTextToast(text, false);
            owner.view.updateInviteCount();
            owner.view.updateStartButton();
            owner.view.loadFriends();
            return;
        }
        catch(Exception ignored)
        {
            return;
        }
    }

    RandomInviteResponse(RandomInviteRunnable randomInviteRunnable)
    {
        owner = randomInviteRunnable;
    }
}
