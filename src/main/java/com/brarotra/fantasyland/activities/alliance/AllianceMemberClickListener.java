/*
 * Lets only leaders and vice leaders act on a member tile. It opens the member dialog with the
 * clicker's own rank and a task that reloads the members after a removal.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;

class AllianceMemberClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    AllianceMemberClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        AllianceMemberType myMemberType = DataManager.instance.getUserAccount().getAllianceMemberType();
        // Every other rank, including a null rank, returns here without showing any dialog.
        if (myMemberType != AllianceMemberType.Leader && myMemberType != AllianceMemberType.ViceLeader)
            return;

        // The clicked view must be a FriendItem, or this cast throws.
        FriendItem friendItem = (FriendItem) view;
        AllianceActivity.showMemberDialog(HandlerActivity.getActiveActivity(),
                myMemberType,
                friendItem.getData(),
                new AllianceMemberRemovedTask(this));
    }
}
