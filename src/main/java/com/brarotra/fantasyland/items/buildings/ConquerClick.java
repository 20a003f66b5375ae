/*
 * Click callback that leaves the attack on a named target to a ConquerRun task.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ConquerClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final String name;
    ConquerClick(BuildingStatusHandler owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The click only posts the task, so the protection check and the attack run through
        // HandlerActivity's task queue.
        HandlerActivity.postTask(new ConquerRun(this, name));
    }
}
