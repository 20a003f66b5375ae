/*
 * Click handler for the member view's refresh control, which reloads the team list through the
 * view's loadMembers.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class MemberRefreshClickListener implements android.view.View.OnClickListener
{
    final GroupMemberView view;

    @Override
    public void onClick(View v)
    {
        view.loadMembers();
    }

    MemberRefreshClickListener(GroupMemberView groupMemberView)
    {
        view = groupMemberView;
    }
}
