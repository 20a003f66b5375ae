/*
 * Callback that swaps a MoveAction's start and end points when its event fires, ignoring the
 * element passed in.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ReverseCallback implements DragCallback
{
    private final MoveAction action;
    
    ReverseCallback(final MoveAction action)
    {
        this.action = action;
    }
    
    @Override
    public void onEvent(UiEvent element)
    {
        action.reverse();
    }
}
