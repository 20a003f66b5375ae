/*
 * Grid adapter that lays out one row of two PromotionPackageItem cells, built fresh from the
 * context on every getCells call.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class PromotionPackageGrid extends GridAdapter
{
	public PromotionPackageGrid(Context context)
	{
		super(context);
	}
	
	/**
	 * The array shape follows getRowCount and getColumnCount, so 1 row by 2 columns gives 2 items,
	 * and changing either count resizes the grid.
	 */
	public PromotionPackageItem[][] createItems()
	{
		PromotionPackageItem[][] items = new PromotionPackageItem[getRowCount()][];
		for (int i = 0; i < items.length; i++)
		{
			PromotionPackageItem[] rowItems = new PromotionPackageItem[getColumnCount()];
			items[i] = rowItems;
			for (int j = 0; j < rowItems.length; j++)
				rowItems[j] = new PromotionPackageItem(context);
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
		return 2;
	}
	
	@Override
	public Object[][] getCells()
	{
		return createItems();
	}
}
