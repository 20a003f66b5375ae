/*
 * Grid adapter that lays tasks out as a single row of two BackTaskView cells.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class BackTaskGridAdapter extends GridAdapter
{
	public BackTaskGridAdapter(Context context)
	{
		super(context);
	}

	public BackTaskView[][] createCells()
	{
		// Builds getRowCount() rows of getColumnCount() cells, 1×2 here. Because getCells calls
		// this method, every call creates new views.
		BackTaskView[][] views = new BackTaskView[getRowCount()][];
		for (int r = 0; r < views.length; r++)
		{
			BackTaskView[] viewRows = new BackTaskView[getColumnCount()];
			views[r] = viewRows;
			for (int c = 0; c < viewRows.length; c++)
			{
				viewRows[c] = new BackTaskView(context);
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
