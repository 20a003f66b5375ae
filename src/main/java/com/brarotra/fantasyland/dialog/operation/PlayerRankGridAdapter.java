/*
 * Grid adapter that lays rankings out as one row of two PlayerRankItemView cells.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class PlayerRankGridAdapter extends GridAdapter
{
	public PlayerRankGridAdapter(Context context)
	{
		super(context);
	}

	public PlayerRankItemView[][] createCells()
	{
		// Builds getRowCount() rows by getColumnCount() columns, 1×2 here. Because getCells calls
		// this method, every call makes new views.
		PlayerRankItemView[][] views = new PlayerRankItemView[getRowCount()][];
		for (int r = 0; r < views.length; r++)
		{
			PlayerRankItemView[] viewRows = new PlayerRankItemView[getColumnCount()];
			views[r] = viewRows;
			for (int c = 0; c < viewRows.length; c++)
			{
				viewRows[c] = new PlayerRankItemView(context);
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
		return 2;
	}

	@Override
	public Object[][] getCells()
	{
		return createCells();
	}


}
