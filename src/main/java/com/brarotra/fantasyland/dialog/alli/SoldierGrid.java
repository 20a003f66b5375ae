/*
 * Grid adapter that lays out soldier boards in one row of two, building fresh boards on each
 * getCells call.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class SoldierGrid extends GridAdapter
{
    final ShipSoldierDialog dialog;

    public SoldierGrid(ShipSoldierDialog dialog, Context context)
    {
        super(context);
        this.dialog = dialog;
    }

    public SoldierBoardLayout[][] createBoards()
    {
        // With 1 row and 2 columns this yields two new SoldierBoardLayout cells, neither bound to
        // a slot yet.
        SoldierBoardLayout[][] grid = new SoldierBoardLayout[getRowCount()][];
        for (int i = 0; i < grid.length; ++i)
        {
            SoldierBoardLayout[] subGrid = new SoldierBoardLayout[getColumnCount()];
            grid[i] = subGrid;
            for (int j = 0; j < subGrid.length; ++j)
            {
                SoldierBoardLayout board = new SoldierBoardLayout(context);
                subGrid[j] = board;
            }
        }
        return grid;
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
        return createBoards();
    }
}
