/*
 * Supplies a one-row, two-column grid whose cells are FriendToggleItem views; each getCells call
 * builds a fresh set of views from the adapter's context, so earlier cells are not reused.
 */
package com.brarotra.fantasyland.dialog.chat;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class FriendToggleGrid extends GridAdapter {

    public FriendToggleGrid(Context context) {
        super(context);
    }

    /**
     * The array size comes from getRowCount and getColumnCount, so changing those overrides
     * resizes what is built here.
     */
    public FriendToggleItem[][] buildItems() {
        FriendToggleItem[][] items = new FriendToggleItem[getRowCount()][];
        for (int i = 0; i < items.length; ++i) {
            FriendToggleItem[] row = new FriendToggleItem[getColumnCount()];
            items[i] = row;
            for (int j = 0; j < row.length; ++j) {
                row[j] = new FriendToggleItem(context);
            }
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
        return buildItems();
    }
}
