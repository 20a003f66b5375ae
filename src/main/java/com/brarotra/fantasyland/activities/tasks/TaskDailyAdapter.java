/*
 * Grid adapter for daily tasks with one row of two cells. Each call to getCells builds a new set
 * of TaskDailyItem views through createItems, using the context held by GridAdapter.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class TaskDailyAdapter extends GridAdapter {

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object[][] getCells() {
        return createItems();
    }

    public TaskDailyItem[][] createItems() {
        // The array sizes come from getRowCount and getColumnCount, so changing those two methods
        // changes the grid's shape.
        TaskDailyItem[][] items = new TaskDailyItem[getRowCount()][];
        for (int i = 0; i < items.length; i++) {
            TaskDailyItem[] row = new TaskDailyItem[getColumnCount()];
            items[i] = row;
            for (int j = 0; j < row.length; j++) {
                row[j] = new TaskDailyItem(context);
            }
        }
        return items;
    }

    public TaskDailyAdapter(Context context) {
        super(context);
    }
}
