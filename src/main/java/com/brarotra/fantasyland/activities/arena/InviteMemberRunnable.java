/*
 * Handles picking a friend in the leader view. An account with a positive disable-day count only
 * produces a toast naming the account and the days. Otherwise it opens the leader dialog for that
 * account on the active activity and tells the dialog whether the team is idle. It also hands the
 * dialog an InviteSuccessRunnable as its callback.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.PVPUserAccount;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class InviteMemberRunnable implements Runnable
{
    private final PVPUserAccount account;
    final GroupLeaderView view;

    @Override
    public void run()
    {
        int disableDays = account.getDisableDays();
        if(disableDays > 0)
        {
            // For example, 3 disable days formats mplayer_disabled with the account name and the
            // text "3".
            UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_disabled, account.getName(), Integer.toString(disableDays)), true);
            return;
        }
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        boolean idle;
        // idle is true only for the idle state; Fighting, coolDown and any other state give false.
        if(DataManager.instance.getMultiPvpState().getState() == MultiPVPState$MultiState.idle)
            idle = true;
        else
            idle = false;
        GroupLeaderView.showLeaderDialog(activity, account, idle, new InviteSuccessRunnable(this));
    }

    InviteMemberRunnable(GroupLeaderView groupLeaderView, PVPUserAccount account)
    {
        view = groupLeaderView;
        this.account = account;
    }
}
