/*
 * Click handler on the fight panel that asks HandlerActivity to show dialog 395 on whichever
 * activity is currently active.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class FightPanelClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(395);
    }

    FightPanelClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
