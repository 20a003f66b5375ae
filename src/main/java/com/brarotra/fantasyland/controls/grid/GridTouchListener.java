/*
 * Records each touch's coordinates on the owning GridItem so its pressed-state lookup knows which
 * cell is under the finger.
 */
package com.brarotra.fantasyland.controls.grid;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener
{
    final GridItem owner;

    GridTouchListener(GridItem owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        owner.touchX = event.getX();
        owner.touchY = event.getY();
        // Returning false leaves the event unconsumed, so the usual press and click handling still
        // runs.
        return false;
    }
}
