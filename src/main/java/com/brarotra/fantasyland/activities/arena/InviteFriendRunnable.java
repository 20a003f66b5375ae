/*
 * Invites one account to the team, but only while the shared multi-PVP state reports a positive
 * team count; otherwise it shows the invite-maximum toast. The account key goes into the
 * groupWarInvite request. The callback is passed on to InviteFriendResponse, which runs it after a
 * successful reply.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class InviteFriendRunnable implements Runnable
{
    private final UserAccount account;
    private final Runnable callback;

    @Override
    public void run()
    {
        // A team count of 0 or below takes the toast branch and sends nothing.
        if(DataManager.instance.getMultiPvpState().getTeamCount() > 0)
        {
            String key = account.getKey();
            InviteFriendResponse inviteFriendResponse = new InviteFriendResponse(this, callback);
            ServerRequest.groupWarInvite(key, inviteFriendResponse).start();
            return;
        } else
        {
            UiUtils.showResourceToast(R.string.mplayer_invite_max, true);
            return;
        }
    }

    InviteFriendRunnable(UserAccount account, Runnable runnable)
    {
        this.account = account;
        callback = runnable;
    }
}
