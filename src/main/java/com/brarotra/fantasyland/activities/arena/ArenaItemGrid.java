/*
 * Supplies the GridAdapter base with a fixed grid of one row and two columns, filling each cell
 * with a new ArenaItem built from the adapter's context.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class ArenaItemGrid extends GridAdapter {
    public ArenaItemGrid(Context context) {
        super(context);
    }

    /**
     * Builds each row and then fills its columns, so with the sizes below it returns one row
     * holding two fresh ArenaItems; every call allocates new item views.
     */
    public ArenaItem[][] createItems() {
        ArenaItem[][] items = new ArenaItem[getRowCount()][];
        for (int row = 0; row < items.length; ++row) {
            ArenaItem[] columns = new ArenaItem[getColumnCount()];
            items[row] = columns;
            for (int col = 0; col < columns.length; ++col)
                columns[col] = new ArenaItem(context);
        }
        return items;
    }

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
}
