/*
 * Click handler for the fight view's start button. It syncs the account with the server for the
 * currently active activity, and when the reply arrives FightStartResponse refreshes the view's
 * buttons.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class FightStartClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        FightStartResponse fightStartResponse = new FightStartResponse(this);
        ServerRequest.syncAccount(HandlerActivity.getActiveActivity(), fightStartResponse).start();
    }

    FightStartClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
