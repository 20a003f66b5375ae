/*
 * Callback set on the screenshot button's parallel action in CityButtonPanel: when it fires, it
 * calls reverse() on the MoveAction it was built with.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.actions.MoveAction;

class StopActionListener implements DragCallback
{
    final CityButtonPanel owner;
    private final MoveAction action;
    StopActionListener(CityButtonPanel parent, MoveAction move) 
    {
        owner = parent;
        action = move;
           
    }

    @Override
    public void onEvent(UiEvent e)
    {
        action.reverse();
    }
}
