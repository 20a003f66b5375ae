/*
 * Click handler for the right button of a task intro dialog. For task type 9 it posts
 * HideCityButtons and finishes the current sub activity. For any other type it dismisses the
 * dialog.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

import com.brarotra.fantasyland.configs.tasks.TaskItem;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class TaskIntroButtonListener implements View.OnClickListener {
    private final TaskItem task;
    final TaskIntroDialog dialog;

    TaskIntroButtonListener(TaskIntroDialog taskIntroDialog, TaskItem taskItem) {
        this.dialog = taskIntroDialog;
        this.task = taskItem;
    }

    private void openScreenshot() {
        EventManager.instance.post(EventType.HideCityButtons);
        UiUtils.finishSubActivity();
    }

    @Override
    public void onClick(View view) {
        // TaskIntroDialog attaches this listener only when it sets a right button image, and it
        // does that only for type 9.
        switch (task.type) {
            case 9:
                openScreenshot();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
