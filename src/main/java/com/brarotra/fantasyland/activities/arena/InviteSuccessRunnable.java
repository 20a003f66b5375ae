/*
 * Callback passed to the leader dialog by InviteMemberRunnable. It toasts the current team count,
 * then refreshes the leader view's invite count and start button and reloads its friend list.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class InviteSuccessRunnable implements Runnable
{
    final InviteMemberRunnable owner;

    @Override
    public void run()
    {
        UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_invite_success,
            Integer.toString(DataManager.instance.getMultiPvpState().getTeamCount())), false);
        owner.view.updateInviteCount();
        owner.view.updateStartButton();
        owner.view.loadFriends();
    }

    InviteSuccessRunnable(InviteMemberRunnable inviteMemberRunnable)
    {
        owner = inviteMemberRunnable;
    }
}
