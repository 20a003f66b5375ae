/*
 * Forwards a click on a soldier gallery cell to the board item behind it: the view is treated as a
 * GridItem, its item is fetched, and that item's click action fires. A null view or a cell with no
 * item is ignored.
 */
package com.brarotra.fantasyland.activities.upgrade;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;

class SoldierGalleryItemListener implements AdapterView.OnItemClickListener
{
    final SoldierUpgradeActivity activity;

    SoldierGalleryItemListener(SoldierUpgradeActivity soldierUpgradeActivity)
    {
        super();
        activity = soldierUpgradeActivity;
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
