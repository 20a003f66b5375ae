package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.ScoreState;

/**
 * Opens friend details for the clicked member item.
 */
class MemberItemClickListener implements android.view.View.OnClickListener
{
    final GroupMemberView view;

    @Override
    public void onClick(View v)
    {
        // The clicked view must be a GroupMemberView$MemberItem; an item with no member or no
        // account is ignored.
        ScoreState member = ((GroupMemberView$MemberItem)v).getMember();
        if(member != null && member.account != null)
            FriendsActivity.openFriendDetail(member.account.getKey(), member.account.getName());
    }

    MemberItemClickListener(GroupMemberView groupMemberView)
    {
        view = groupMemberView;
    }
}
