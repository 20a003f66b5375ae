/*
 * Click handler for the leader view's refresh control, which reloads the member list through the
 * view's loadMembers.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class RefreshClickListener implements android.view.View.OnClickListener
{
    final GroupLeaderView view;

    @Override
    public void onClick(View v)
    {
        view.loadMembers();
    }

    RefreshClickListener(GroupLeaderView groupLeaderView)
    {
        view = groupLeaderView;
    }
}
