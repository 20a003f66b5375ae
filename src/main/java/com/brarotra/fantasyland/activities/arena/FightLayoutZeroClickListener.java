/*
 * Click handler that switches the owning MultiPlayerFightView to layout 0; its sibling listener
 * selects layout 1 on the same view.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class FightLayoutZeroClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        view.setLayout(0);
    }

    FightLayoutZeroClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
