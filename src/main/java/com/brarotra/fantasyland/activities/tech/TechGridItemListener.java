/*
 * Forwards a click on a tech grid cell to the board item behind it: the clicked view is treated as
 * a GridItem, its item is fetched, and that item's own click action fires. A null view or a cell
 * with no item does nothing.
 */
package com.brarotra.fantasyland.activities.tech;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;

class TechGridItemListener  implements AdapterView.OnItemClickListener
{
    final TechActivity activity;

    TechGridItemListener(TechActivity techActivity)
    {
        super();
        activity = techActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        GridItem gridItem = (GridItem) view;
        if (gridItem == null)
            return;

        BoardItem item = (BoardItem) gridItem.getItemFromPosition();
        if (item != null)
            item.fireClick();
    }
}
