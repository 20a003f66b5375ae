package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

/**
 * A grid of 1 row by 2 columns of TaskDailyItem cells. Changing these counts changes how many
 * cells createItems builds.
 */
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

    /**
     * Returns a rows-by-columns array in which every slot is filled with a new cell.
     */
    public TaskDailyItem[][] createItems() {
        TaskDailyItem[][] taskDailyItemArr = new TaskDailyItem[getRowCount()][];
        for (int i = 0; i < taskDailyItemArr.length; i++) {
            TaskDailyItem[] taskDailyItemArr2 = new TaskDailyItem[getColumnCount()];
            taskDailyItemArr[i] = taskDailyItemArr2;
            for (int i2 = 0; i2 < taskDailyItemArr2.length; i2++) {
                taskDailyItemArr2[i2] = new TaskDailyItem(context);
            }
        }
        return taskDailyItemArr;
    }

    public TaskDailyAdapter(Context context) {
        super(context);
    }
}
