/*
 * Handles a click on a top player cell. A click on the player's own account shows a message; any
 * other account gets a championArmy request, which ChampionTopPlayerCallback handles.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

class TopPlayerClickListener implements View.OnClickListener
{
    TopPlayerClickListener(OutstandingView view)
    {
        this.view = view;
    }

    final OutstandingView view;

    @Override
    public void onClick(View v)
    {
        // The clicked view is cast to TopPlayerItem, so this listener may only be attached to
        // those cells. A cell with no user does nothing.
        UserAccount account = ((TopPlayerItem) v).getUser();
        if (account != null)
        {
            // The comparison uses the local user key, so that key must be loaded and non-null.
            if (DataManager.instance.getUserKey().equals(account.getKey()))
            {
                ErrorDialogs.showMessage(R.string.dont_play_self);
            }
            else
            {
                ServerRequest.championArmy(account.getKey(), new ChampionTopPlayerCallback(this)).start();
            }
        }
    }
}
