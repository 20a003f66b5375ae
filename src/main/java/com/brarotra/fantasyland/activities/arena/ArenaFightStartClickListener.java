/*
 * Handles the start-fight button in the arena dialog. It checks its inputs and the arena state,
 * then sends the fight request with an ArenaFightCallback, which owns the rest of the flow.
 */
package com.brarotra.fantasyland.activities.arena;

import android.app.Dialog;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

class ArenaFightStartClickListener implements View.OnClickListener
{

    ArenaFightStartClickListener(ArenaData data, UserAccount account, Dialog dialog, HandlerActivity activity)
    {
        this.data = data;
        this.account = account;
        this.dialog = dialog;
        this.activity = activity;
    }

    private final ArenaData data;
    private final UserAccount account;
    private final Dialog dialog;
    private final HandlerActivity activity;

    @Override
    public void onClick(View v)
    {
        // Without arena data or an account no request can be built, so the dialog is just closed.
        if (data == null || account == null)
        {
            dialog.dismiss();
            return;
        }

        // A won arena blocks the fight and shows a message, and the dialog stays open.
        if (data.isWon())
        {
            ErrorDialogs.showMessage(R.string.arena_stopfight_sameone);
            return;
        }

        ServerRequest.fightArena(account.getKey(), new ArenaFightCallback(this, activity, dialog)).start();
    }
}
