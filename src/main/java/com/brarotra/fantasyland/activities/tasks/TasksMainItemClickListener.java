/*
 * Row click handler for the main task list. It marks the row as selected in the adapter and shows
 * the clicked task's details.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;
import android.widget.AdapterView;

class TasksMainItemClickListener implements AdapterView.OnItemClickListener {
    final TasksMainActivity activity;

    TasksMainItemClickListener(TasksMainActivity tasksMainActivity) {
        this.activity = tasksMainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long j) {
        this.activity.adapter.select(view, index);
        Object selectedItem = this.activity.adapter.getItem(index);
        // A row with no item is marked as selected but leaves the detail panel unchanged.
        if (selectedItem != null) {
            this.activity.showTask((TaskItem) selectedItem);
        }
    }
}
