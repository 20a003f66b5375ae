/*
 * Click handler for one tab of the main task screen. It selects the tab, loads that tab's task
 * list into the adapter, and simulates a click on the first row so its details are shown at once.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

class TaskStartListener implements View.OnClickListener {
    private final TaskItem[] entries;
    private final int index;
    final TasksMainActivity activity;

    TaskStartListener(TasksMainActivity tasksMainActivity, int i, TaskItem[] taskItems) {
        this.activity = tasksMainActivity;
        this.index = i;
        this.entries = taskItems;
    }

    @Override
    public void onClick(View view) {
        this.activity.setTabIndex(index);
        this.activity.adapter.setItems(entries);
        this.activity.adapter.notifyDataSetChanged();
        // The click is performed on the first visible child, which makes
        // TasksMainItemClickListener select row 0 and call showTask for it.
        this.activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
    }
}
