/*
 * On click, stores the flag, user key and user name in HandlerActivity's value store under
 * "friends", "h_t" and "tar_n", then posts dialog 394.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class InviteClickListener implements View.OnClickListener
{
    private final boolean friendFlag;
    private final String userKey;
    private final String userName;

    InviteClickListener(boolean friendFlag, String userKey, String userName)
    {
        this.friendFlag = friendFlag;
        this.userKey = userKey;
        this.userName = userName;
    }

    @Override
    public void onClick(View v)
    {
        // The values are stored before the dialog is posted, so they are already in place when it
        // opens.
        HandlerActivity.putValue("friends", friendFlag);
        HandlerActivity.putValue("h_t", userKey);
        HandlerActivity.putValue("tar_n", userName);
        HandlerActivity.postDialog(394);
    }
}
