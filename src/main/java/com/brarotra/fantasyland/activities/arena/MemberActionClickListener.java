/*
 * Click handler for the member view's action button. While the shared multi-PVP state is Fighting
 * it refreshes the fight alliance. In any other state it asks for confirmation with
 * MemberQuitConfirmRunnable as the confirm action. A null state does nothing.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class MemberActionClickListener implements android.view.View.OnClickListener
{
    final GroupMemberView view;

    @Override
    public void onClick(View v)
    {
        MultiPVPState state = DataManager.instance.getMultiPvpState();
        if(state != null)
            if(state.getState() == MultiPVPState$MultiState.Fighting)
                MultiPlayerFightView.refreshAlliance();
            else
                ErrorDialogs.showResConfirm(R.string.mplayer_quit, new MemberQuitConfirmRunnable(this));
    }

    MemberActionClickListener(GroupMemberView groupMemberView)
    {
        view = groupMemberView;
    }
}
