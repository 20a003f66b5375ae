/*
 * Runs the board's add runnable once for each tap on the increase button.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

class AddClickListener implements View.OnClickListener
{
    final SoldierBoardLayout layout;

    AddClickListener(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        layout.increaseAction.run();
    }
}
