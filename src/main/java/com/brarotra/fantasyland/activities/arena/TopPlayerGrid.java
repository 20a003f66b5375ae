/*
 * Grid adapter for the top players: one row of two TopPlayerItem cells.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class TopPlayerGrid extends GridAdapter
{
    public TopPlayerGrid(Context activity)
    {
        super(activity);
    }

    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override
    public int getColumnCount()
    {
        return 2;
    }

    @Override
    public Object[][] getCells()
    {
        // Each call builds a new set of cells instead of returning cached ones.
        return buildItems();
    }

    public TopPlayerItem[][] buildItems()
    {
        // The sizes come from getRowCount and getColumnCount, so changing those two methods
        // changes the grid shape: here 1×2.
        TopPlayerItem[][] items = new TopPlayerItem[getRowCount()][];
        for (int i = 0; i < items.length; i++)
        {
            TopPlayerItem[] rows = items[i] = new TopPlayerItem[getColumnCount()];
            for (int j = 0; j < rows.length; j++)
            {
                items[i][j] = new TopPlayerItem(context);
            }
        }
        return items;
    }
}
