/*
 * Handles a tap on a blacklisted user's row by asking for confirmation to remove that user from
 * the blacklist. On confirmation, RemoveFromBlacklistRunnable sends the server request.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BlacklistItemClickListener implements View.OnClickListener
{
    final BlacklistView owner;

    BlacklistItemClickListener(BlacklistView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view is cast to FriendItem, so this listener only works on FriendItem rows.
        // The bound DraftInfo supplies the name for the prompt and the key for the request.
        UserAccount.DraftInfo info = ((FriendItem) v).getData();
        String message = UiUtils.formatResource(R.string.friend_del_blacklist, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(info.name));
        Runnable confirmRunnable = new RemoveFromBlacklistRunnable(this, info);
        ErrorDialogs.showTextWithCallback(message, confirmRunnable);
    }
}
