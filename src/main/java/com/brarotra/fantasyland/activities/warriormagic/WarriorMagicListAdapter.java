/*
 * Grid adapter that lays out warrior cells in one row of three and attaches a single click
 * listener to them.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.content.Context;
import android.view.View;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class WarriorMagicListAdapter extends GridAdapter
{
    public WarriorMagicListAdapter(Context context)
    {
        super(context);
    }

    /**
     * Items and listener are set together, and the activity calls this on each reload.
     */
    public void setItems(WarriorMagicItem[] items, View.OnClickListener listener)
    {
        setItems(items);
        setClickListener(listener);
    }

    /**
     * Builds a new cell matrix sized by getRowCount and getColumnCount: one row of three
     * WarriorMagicGridUI views.
     */
    public WarriorMagicGridUI[][] createViews()
    {
        WarriorMagicGridUI[][] views = new WarriorMagicGridUI[getRowCount()][];
        for (int row = 0; row < views.length; row++)
        {
            views[row] = new WarriorMagicGridUI[getColumnCount()];
            for (int column = 0; column < views[row].length; column++)
                views[row][column] = new WarriorMagicGridUI(context);
        }

        return views;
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

    /**
     * Each call returns newly created views from createViews.
     */
    @Override
    public Object[][] getCells()
    {
        return createViews();
    }
}
