/*
 * Click handler for the fight view's refresh control, which reruns the view's onStartFight routine
 * on each click.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class FightRefreshClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        view.onStartFight();
    }

    FightRefreshClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
