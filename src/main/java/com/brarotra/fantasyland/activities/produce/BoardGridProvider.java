/*
 * Builds the cells for a fixed grid of one row and two columns, where each cell is a BoardItem
 * bound to the owning ProduceActivity. getCells calls createItems, so every request builds a fresh
 * array and previous cells are never reused.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridSource;

class BoardGridProvider implements GridSource {
    final ProduceActivity activity;

    BoardGridProvider(ProduceActivity activity) {
        this.activity = activity;
    }

    /**
     * The outer array is sized by getRows first, and each row gets its own array sized by
     * getColumns, giving 1 x 2 new BoardItems.
     */
    public BoardItem[][] createItems() {
        BoardItem[][] gridItems = new BoardItem[getRows()][];

        for (int row = 0; row < gridItems.length; row++) {
            BoardItem[] rows = new BoardItem[getColumns()];
            gridItems[row] = rows;

            for (int column = 0; column < rows.length; column++) {
                BoardItem item = new BoardItem(activity);
                rows[column] = item;
            }
        }

        return gridItems;
    }

    @Override
    public int getRows() {
        return 1;
    }

    @Override
    public int getColumns() {
        return 2;
    }

    @Override
    public Object[][] getCells() {
        return createItems();
    }
}
