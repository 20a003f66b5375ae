/*
 * Grid adapter with a fixed two-by-two layout whose cells are matrices of new BoardItem views
 * built from the adapter's context. getView lets the base adapter produce the cell, then disables
 * every board item inside it before returning it.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brarotra.fantasyland.controls.grid.GridAdapter;
import com.brarotra.fantasyland.controls.grid.GridItem;

public class BoardItemGrid extends GridAdapter
{
	public BoardItemGrid(Context context)
	{
		super(context);
	}

	/**
	 * Each call allocates new BoardItem instances, and the shape follows getRowCount and
	 * getColumnCount at the time of the call.
	 */
	public BoardItem[][] createBoardItems()
	{
		int rowCount = getRowCount();
		BoardItem[][] result = new BoardItem[rowCount][];
		for (int i = 0; i < result.length; ++i)
		{
			BoardItem[] itemSet = new BoardItem[getColumnCount()];
			result[i] = itemSet;
			for (int j = 0; j < itemSet.length; ++j)
				itemSet[j] = new BoardItem(context);
		}

		return result;
	}

	@Override
	public int getRowCount()
	{
		return 2;
	}

	@Override
	public int getColumnCount()
	{
		return 2;
	}

	@Override
	public Object[][] getCells()
	{
		// Returns a new matrix on every call rather than a cached one.
		return createBoardItems();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GridItem gridItem = (GridItem) super.getView(position, convertView, parent);
		for (BoardItem[] itemRow : (BoardItem[][]) gridItem.getItems())
		{
			for (BoardItem item : itemRow)
				item.disable();
		}
		return gridItem;
	}
}
