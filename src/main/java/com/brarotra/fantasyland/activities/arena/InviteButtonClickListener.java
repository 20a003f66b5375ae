/*
 * Click handler for the leader view's main button; what it does depends on the shared multi-PVP
 * state. When idle it applies for a match, but only with more than one member. When Fighting it
 * refreshes the alliance in the fight view. Any other state, or a null state, does nothing.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class InviteButtonClickListener implements android.view.View.OnClickListener
{
    final GroupLeaderView view;

    @Override
    public void onClick(View v)
    {
        MultiPVPState state = DataManager.instance.getMultiPvpState();
        if(state != null)
            switch(state.getState())
            {
            default:
                return;

            case idle:
                // A memberCount of 1 or less shows the member_less toast and sends no request; 2
                // or more sends groupWarApply.
                if(view.memberCount > 1)
                {
                    MatchRemindResponse matchRemindResponse = new MatchRemindResponse(this);
                    ServerRequest.groupWarApply(matchRemindResponse).start();
                    return;
                } else
                {
                    UiUtils.showTextToast(UiUtils.getString(R.string.mplayer_member_less), true);
                    return;
                }

            case Fighting:
                MultiPlayerFightView.refreshAlliance();
                return;
            }
    }

    InviteButtonClickListener(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
