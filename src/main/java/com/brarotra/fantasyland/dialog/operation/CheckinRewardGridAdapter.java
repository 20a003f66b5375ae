/*
 * Grid adapter for check-in rewards that shows one row of four CheckInRewardGalleryItem cells per
 * page.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class CheckinRewardGridAdapter extends GridAdapter
{
	public CheckinRewardGridAdapter(Context context)
	{
		super(context);
	}

	public CheckInRewardGalleryItem[][] createCells()
	{
		// Builds getRowCount() rows by getColumnCount() columns, 1×4 here, as new views on every
		// getCells call.
		CheckInRewardGalleryItem[][] checkInItems = new CheckInRewardGalleryItem[getRowCount()][];
		for (int r = 0; r < checkInItems.length; r++)
		{
			CheckInRewardGalleryItem[] viewRows = new CheckInRewardGalleryItem[getColumnCount()];
			checkInItems[r] = viewRows;
			for (int c = 0; c < viewRows.length; c++)
			{
				viewRows[c] = new CheckInRewardGalleryItem(context);
			}
		}

		return checkInItems;
	}

	@Override
	public int getRowCount()
	{
		return 1;
	}

	@Override
	public int getColumnCount()
	{
		// Matches the divisor of four that CheckinPanel uses to choose the starting page.
		return 4;
	}

	@Override
	public Object[][] getCells()
	{
		return createCells();
	}

}
