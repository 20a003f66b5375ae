/*
 * Grid adapter with a fixed one-by-one layout whose cells are effect item views. Each call to
 * getCells builds new views instead of returning earlier ones.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;

import com.brarotra.fantasyland.controls.PropEffectItemView;
import com.brarotra.fantasyland.controls.grid.GridAdapter;

class CastleGridAdapter extends GridAdapter
{
    public CastleGridAdapter(Context context)
    {
        super(context);
    }

    public PropEffectItemView[][] createCells()
    {
        // Rows are sized by getRowCount and each row by getColumnCount, so with both returning 1
        // the result holds a single cell.
        PropEffectItemView[][] views = new PropEffectItemView[getRowCount()][];
        for (int i = 0; i < views.length; i++)
        {
            PropEffectItemView[] array = new PropEffectItemView[getColumnCount()];
            views[i] = array;
            for (int j = 0; j < array.length; j++)
            {
                array[j] = new PropEffectItemView(context);
            }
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
        return 1;
    }

    @Override
    public Object[][] getCells()
    {
        return createCells();
    }
}
