/*
 * Reply to the leader's match application. It shows the match-reminder toast and clears the friend
 * flags held by GroupLeaderView. It then refreshes the leader view's state and reloads its
 * friends.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class MatchRemindResponse extends ResponseHandler
{
    final InviteButtonClickListener owner;

    @Override
    public void onResponse(JSONObject response)
    {
        UiUtils.showTextToast(UiUtils.getString(R.string.mplayer_match_remind), true);
        GroupLeaderView.clearFriendFlags();
        owner.view.refreshState();
        owner.view.loadFriends();
    }

    MatchRemindResponse(InviteButtonClickListener inviteButtonClickListener)
    {
        owner = inviteButtonClickListener;
    }
}
