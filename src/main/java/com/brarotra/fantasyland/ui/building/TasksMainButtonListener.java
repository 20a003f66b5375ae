/*
 * On a UI event, disables the shared item requirement and opens TasksMainActivity only when its
 * count is non-zero. It then calls owner.resetTask and re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.tasks.TasksMainActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class TasksMainButtonListener implements DragCallback {

    final TownPanel owner;

    TasksMainButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        // After this, AltarPanel.endPress runs its task pulse and stops it straight away instead
        // of leaving it running.
        DataManager.instance.getItemRequirement().setEnabled(false);
        if (DataManager.instance.getItemRequirement().getCount() != 0)
            HandlerActivity.postStartActivityOfClass(TasksMainActivity.class);
        owner.resetTask();
        owner.buttons.enableAll();
    }
}
