/*
 * On a UI event, posts a request to start TasksDailyActivity and stops the owner's
 * dailyTaskAction. It then clears the static TownPanel.showDailyHint flag, which all panels share,
 * and re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tasks.TasksDailyActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class TasksDailyButtonListener implements DragCallback {

    final TownPanel owner;

    TasksDailyButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(TasksDailyActivity.class);
        owner.dailyTaskAction.stop();
        TownPanel.showDailyHint = false;
        owner.buttons.enableAll();
    }
}
