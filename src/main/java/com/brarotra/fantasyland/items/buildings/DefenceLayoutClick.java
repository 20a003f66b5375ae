/*
 * Click callback that leaves the defence setup for a named player to a DefenceLayoutRun task.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class DefenceLayoutClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final String name;
    DefenceLayoutClick(BuildingStatusHandler owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The click only posts the task, so the checks and the scene change run through
        // HandlerActivity's task queue.
        HandlerActivity.postTask(new DefenceLayoutRun(this, name));
    }
}
