/*
 * Sends an add-friend request for the user whose key is stored under "key" in HandlerActivity's
 * value store. If the friend list is already full, it shows the limit message instead and sends
 * nothing.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AddFriendRunnable implements Runnable
{
    private final HandlerActivity activity;

    AddFriendRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String key = HandlerActivity.takeString("key");

        if (DataManager.instance.getFriendManager().isFriendCountEnough())
        {
            ErrorDialogs.showText(UiUtils.getString2(R.string.friends_max));
            return;
        }

        // The callback receives the activity so it can redraw the friends screen once the server
        // accepts the request.
        ServerRequest.addFriend(activity, key, new AddFriendCallback(this, activity)).start();
    }
}
