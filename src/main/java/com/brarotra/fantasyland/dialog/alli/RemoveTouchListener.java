/*
 * Passes touches on the remove button to the board's hold-to-repeat handling.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.MotionEvent;
import android.view.View;

class RemoveTouchListener implements View.OnTouchListener
{
    final SoldierBoardLayout layout;
    RemoveTouchListener(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        layout.handleTouch(motionEvent, layout.decreaseAction);
        // Returning false lets the click listener still see the tap.
        return false;
    }
}
