/*
 * Supplies a fixed 2 by 2 grid of new PromoBoxView cells for the promo gift panel, each built with
 * the panel's context. createCells returns getCells, so every call builds a fresh set of views.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.controls.PromoBoxView;
import com.brarotra.fantasyland.controls.grid.GridSource;

class PromoBoxGridSource implements GridSource
{
	final PromoGiftPackageView view;

	PromoBoxGridSource(PromoGiftPackageView owner)
	{
		view = owner;
	}

	public PromoBoxView[][] getCells()
	{
		// The outer array has one entry per row and each inner array one cell per column, so 2
		// rows and 2 columns give 4 views.
		PromoBoxView[][] boxes = new PromoBoxView[getRows()][];
		for (int x = 0; x < boxes.length; ++x)
		{
			PromoBoxView[] column = new PromoBoxView[getColumns()];
			boxes[x] = column;

			for (int y = 0; y < column.length; ++y)
			{
				column[y] = new PromoBoxView(view.getContext());
			}
		}
		return boxes;
	}

	@Override
	public int getRows()
	{
		return 2;
	}

	@Override
	public int getColumns()
	{
		return 2;
	}

	public Object[][] createCells()
	{
		return getCells();
	}
}
