/*
 * Runs the board's remove runnable once for each tap on the decrease button.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

class RemoveClickListener implements View.OnClickListener
{
    final SoldierBoardLayout layout;

    RemoveClickListener(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        layout.decreaseAction.run();
    }
}
