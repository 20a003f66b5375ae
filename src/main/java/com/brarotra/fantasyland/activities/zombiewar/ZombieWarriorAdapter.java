/*
 * Grid adapter for the zombie-war warrior list, laid out as one row of three ZombieWarriorCountUI
 * cells. setWarriors hands the WarriorCount items and the click listener to the base GridAdapter.
 * getCells supplies freshly built cell views.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.Context;
import android.view.View;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class ZombieWarriorAdapter extends GridAdapter
{
    public ZombieWarriorAdapter(Context context)
    {
        super(context);
    }

    public void setWarriors(WarriorCount[] warriors, View.OnClickListener clickListener)
    {
        setItems(warriors);
        setClickListener(clickListener);
    }

    /**
     * Builds getRowCount() rows of getColumnCount() new cells each, here 1 x 3. getCells calls it,
     * so every call creates new views.
     */
    public ZombieWarriorCountUI[][] createCountGrid()
    {
        ZombieWarriorCountUI[][] gridCells = new ZombieWarriorCountUI[getRowCount()][];
        for (int i = 0; i < gridCells.length; ++i)
        {
            ZombieWarriorCountUI[] row = new ZombieWarriorCountUI[getColumnCount()];
            gridCells[i] = row;
            for (int j = 0; j < row.length; ++j)
                row[j] = new ZombieWarriorCountUI(context);
        }
        return gridCells;
    }

    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override
    public int getColumnCount()
    {
        return 3;
    }

    @Override
    public Object[][] getCells()
    {
        return createCountGrid();
    }
}
