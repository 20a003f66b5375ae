/*
 * Runs each time the login reward dialog closes. If the player's chest data exists and isFull
 * reports true, it posts dialog 306 through HandlerActivity.
 */
package com.brarotra.fantasyland.activities.login;

import android.content.DialogInterface;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserGroup;

class LoginRewardDismissListener implements DialogInterface.OnDismissListener
{
    LoginRewardDismissListener(LoginRewardDialog dialog)
    {
        this.dialog = dialog;
    }

    final LoginRewardDialog dialog;

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // This check also runs on the early dismissal that happens when populate finds no reward
        // data.
        UserGroup group = DataManager.instance.getPlayer().getChestData();
        if (group != null && group.isFull())
        {
            HandlerActivity.postDialog(306);
        }
    }
}
