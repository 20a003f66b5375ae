/*
 * Grid adapter for one row of two MojoPointView cells. Every cell shares the single
 * DefaultPurchaseListener made in the constructor, so each purchase goes to PaymentSession.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class MojoPackGrid extends GridAdapter
{
	private PurchaseCallback listener;
	
	public MojoPackGrid(Context context)
	{
		super(context);
		// Set before any cells are built, because createCells passes this one instance to every
		// view.
		listener = new DefaultPurchaseListener(this);
	}
	
	public MojoPointView[][] createCells()
	{
		MojoPointView[][] items = new MojoPointView[getRowCount()][];
		for (int i = 0; i < items.length; i++)
		{
			MojoPointView[] rowItems = new MojoPointView[getColumnCount()];
			items[i] = rowItems;
			for (int j = 0; j < rowItems.length; j++)
				rowItems[j] = new MojoPointView(context, listener);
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
		// A new set of views is built on every call; none are cached.
		return createCells();
	}
}
