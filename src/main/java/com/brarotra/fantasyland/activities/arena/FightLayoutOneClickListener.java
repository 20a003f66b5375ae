/*
 * Click handler that switches the owning MultiPlayerFightView to layout 1; its sibling listener
 * selects layout 0.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class FightLayoutOneClickListener implements android.view.View.OnClickListener
{
    final MultiPlayerFightView view;

    @Override
    public void onClick(View v)
    {
        view.setLayout(1);
    }

    FightLayoutOneClickListener(MultiPlayerFightView multiPlayerFightView)
    {
        view = multiPlayerFightView;
    }
}
