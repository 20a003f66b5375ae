/*
 * Forwards a tap on a gallery page to the BoardItem under the touch.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.grid.GridItem;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final BuildingActivity activity;

	GalleryItemClickListener(BuildingActivity tabActivity)
	{
		this.activity = tabActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The gallery's child view is a whole grid page, so the page works out which BoardItem was
		// hit.
		GridItem gridItem = (GridItem)view;
		if (gridItem != null)
		{
			BoardItem item = (BoardItem)gridItem.getItemFromPosition();
			// Taps that land on no item are ignored.
			if (item != null)
			{
				item.fireClick();
			}
		}
	}
}
