/*
 * Grid adapter for a fixed strip of warrior count cells, one row by four columns, filled from
 * castle item slots and given one click listener.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.view.View;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class CastleWarriorGrid extends GridAdapter
{

    public CastleWarriorGrid(Context context)
    {
        super(context);
    }

    public void setItems(CastleItemSlot[] castleItems, View.OnClickListener listener)
    {
        setItems(castleItems);
        setClickListener(listener);
    }

    /**
     * Builds a rows-by-columns array of new WarriorCountItem views, 1 by 4 here, so each call
     * returns distinct views.
     */
    public WarriorCountItem[][] createItems()
    {
        WarriorCountItem[][] items = new WarriorCountItem[getRowCount()][];
        for (int i = 0; i < items.length; i++)
        {
            items[i] = new WarriorCountItem[getColumnCount()];
            for (int j = 0; j < items[i].length; j++)
            {
                items[i][j] = new WarriorCountItem(context);
            }
        }
        
        return items;
    }
    
    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override
    public int getColumnCount()
    {
        return 4;
    }

    /**
     * Each call builds new cells through createItems instead of returning a stored array.
     */
    @Override
    public Object[][] getCells()
    {
        return createItems();
    }
}
