/*
 * Asks the user to confirm raising the friend limit, showing the cost, the number added and the
 * upper limit from GameConfig. On confirmation, FriendsRefreshRunnable continues the process.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class InviteLimitClickListener implements View.OnClickListener
{
    final FriendsListView owner;

    InviteLimitClickListener(FriendsListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // The three numbers fill the string's placeholders in the order cost, count, limit.
        String message = UiUtils.formatResource(R.string.inc_friends_up_limit,
                Integer.toString(GameConfig.friendsBuyCost),
                Integer.toString(GameConfig.friendsBuyCount),
                Integer.toString(GameConfig.friendsUpLimit));
        ErrorDialogs.showTextWithCallback(message, new FriendsRefreshRunnable(this));
    }
}
