/*
 * Grid adapter for castle warrior counts. It takes the castle slots as items and lays them out as
 * one row of five cells, each a newly made WarriorCountItem.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;

import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.activities.castle.WarriorCountItem;
import com.brarotra.fantasyland.controls.grid.GridAdapter;

class WarriorCountGrid extends GridAdapter
{
    public WarriorCountGrid(Context context, CastleItemSlot[] slots)
    {
        super(context);
        setItems(slots);
    }

    /**
     * Allocates getRowCount() rows of getColumnCount() new items, here 1 by 5, using the adapter's
     * context.
     */
    public WarriorCountItem[][] createItems()
    {
        WarriorCountItem[][] items = new WarriorCountItem[getRowCount()][];
        for (int i = 0; i < items.length; ++i)
        {
            items[i] = new WarriorCountItem[getColumnCount()];
            WarriorCountItem[] colItems = items[i];
            for (int j = 0; j < colItems.length; ++j)
                colItems[j] = new WarriorCountItem(context);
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
        return 5;
    }

    @Override
    public Object[][] getCells()
    {
        // Each call builds a fresh array of new views through createItems rather than reusing
        // earlier ones.
        return createItems();
    }
}
