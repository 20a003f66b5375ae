/*
 * Release listener on the decompose button; it posts the confirmation step as an activity task,
 * passing itself so later steps can reach the panel.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DecomposeClickListener implements DragCallback
{
    final DecomposePanel owner;

    DecomposeClickListener(DecomposePanel caller)
    {
        owner = caller;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        HandlerActivity.postTask(new ShowConfirmRunnable(this));
    }
}
