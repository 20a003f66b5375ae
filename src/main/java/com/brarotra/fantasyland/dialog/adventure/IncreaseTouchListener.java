/*
 * Passes every touch on the increase button to the dialog's hold-to-repeat handling.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.MotionEvent;
import android.view.View;

class IncreaseTouchListener implements View.OnTouchListener
{
    final AdventureQuickDialog dialog;

    IncreaseTouchListener(AdventureQuickDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        dialog.handleTouch(motionEvent, dialog.increaseAction);
        // Returning false leaves the event unconsumed, so the click listener still fires on a tap.
        return false;
    }
}
