/*
 * Click callback that posts a HarvestHelpRun task rather than showing its message directly.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class HarvestHelpClick implements DragCallback
{
    final BuildingStatusHandler owner;
    HarvestHelpClick(BuildingStatusHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // Posting the task sends the message through HandlerActivity's task queue.
        HandlerActivity.postTask(new HarvestHelpRun(this));
    }
}
