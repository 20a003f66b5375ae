/*
 * Grid adapter for the share dialog that lays users out in one row of two UserCellView cells, each
 * tied to the owning ShareProp. getCells builds a fresh cell matrix on every call by delegating to
 * createCells.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class UserGrid extends GridAdapter
{
	final ShareProp dialog;
	public UserGrid(ShareProp dialog, Context context)
	{
		super(context);
		this.dialog = dialog;
	}
	
	public UserCellView[][] createCells()
	{
		// With a row count of 1 and a column count of 2, this yields a 1-by-2 array.
		UserCellView[][] cells = new UserCellView[getRowCount()][];
		for (int i = 0; i < cells.length; ++i)
		{
			UserCellView[] row = new UserCellView[getColumnCount()];
			cells[i] = row;
			for (int j = 0; j < row.length; ++j)
				row[j] = new UserCellView(dialog, context);
		}
		return cells;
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
