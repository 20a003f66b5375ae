/*
 * Starts an alliance battle when a UI event hits the dock's battle-plan button, deferring the work
 * to a task posted through HandlerActivity.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BattlePlanListener implements DragCallback
{
    final AllianceDock owner;
    private final AllianceBattlePlan plan;
    BattlePlanListener(AllianceDock owner, AllianceBattlePlan plan)
    {
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        // Every event posts a start task bound to the plan that was captured when the button was
        // created.
        HandlerActivity.postTask(new BattlePlanStartRunnable(this, plan));
    }
}
