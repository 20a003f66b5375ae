/*
 * Passes touches on the add button to the board's hold-to-repeat handling.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.MotionEvent;
import android.view.View;

class AddTouchListener implements View.OnTouchListener
{
    final SoldierBoardLayout layout;

    AddTouchListener(SoldierBoardLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        layout.handleTouch(motionEvent, layout.increaseAction);
        // Returning false lets the click listener still see the tap.
        return false;
    }
}
