/*
 * Click handler for a daily task cell. It opens the task dialog for the clicked task's
 * configuration.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

import com.brarotra.fantasyland.data.b.TaskItem;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

/**
 * The item field holds the cell the listener was created for; onClick uses only the task.
 */
class TaskItemClickListener implements View.OnClickListener {
    private final TaskItem task;
    final TaskDailyItem item;

    TaskItemClickListener(TaskDailyItem taskDailyItem, TaskItem taskItem) {
        this.item = taskDailyItem;
        this.task = taskItem;
    }

    @Override
    public void onClick(View view) {
        ErrorDialogs.showTaskDialog(this.task.getConfig());
    }
}
