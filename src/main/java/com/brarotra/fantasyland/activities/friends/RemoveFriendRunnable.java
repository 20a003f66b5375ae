/*
 * First step of removing a friend: shows the remove_confirm prompt and passes the activity to
 * RemoveFriendConfirmRunnable, which sends the request only if the user confirms.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class RemoveFriendRunnable implements Runnable
{
    private final HandlerActivity activity;

    RemoveFriendRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ErrorDialogs.showResConfirm(R.string.remove_confirm, new RemoveFriendConfirmRunnable(this, activity));
    }
}
