/*
 * Opens the request dialog for a clicked applicant tile and hands it one task for acceptance and
 * one for rejection. Both tasks refresh the applicant view through the shared
 * AllianceManageControl.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendItem;

class AllianceApplicantClickListener implements View.OnClickListener {
    final AllianceManageControl control;

    AllianceApplicantClickListener(AllianceManageControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        // Every view given this listener must be a FriendItem tile, or this cast throws.
        FriendItem item = (FriendItem) view;
        AllianceActivity.showRequestDialog(HandlerActivity.getActiveActivity(),
                item.getData(),
                new AllianceApplicantAcceptedTask(this),
                new AllianceApplicantRejectedTask(this));
    }
}
