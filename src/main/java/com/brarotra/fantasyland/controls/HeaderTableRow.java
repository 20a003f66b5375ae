/*
 * Horizontal row of single-line TextView cells, one per button of the HeaderRow it is given, each
 * sized from the owning HeaderTableView's cellWidths. setRowData rebuilds the cells only when the
 * column count changes and otherwise reuses them. A click on the row runs the current row data's
 * action.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class HeaderTableRow extends LinearLayout
{
	final HeaderTableView owner;
	private TextView[] cells;
	private HeaderRow rowData;

	public HeaderTableRow(HeaderTableView tableView, Context context)
	{
		super(context);
		owner = tableView;
		setOnClickListener(new HeaderRowClickListener(this));
	}

	final void onRowClick()
	{
		// Requires setRowData to have been given non-null data before a click; with no action the
		// click does nothing.
		if (rowData.action != null)
			rowData.action.run();
	}

	private void clearCells()
	{
		if (cells != null)
		{
			removeAllViews();
			cells = null;
		}
	}

	public void setRowData(HeaderRow rowData)
	{
		this.rowData = rowData;
		// Null data or no buttons removes all cells and leaves the previous background in place.
		if (rowData == null || rowData.buttons == null || rowData.buttons.length == 0)
		{
			clearCells();
		}
		else
		{
			if (cells == null || cells.length != rowData.buttons.length)
			{
				// Recreate the cells to match the column count.
				clearCells();
				cells = new TextView[rowData.buttons.length];
				for (int i = 0; i < rowData.buttons.length; i++)
				{
					TextView cell = new TextView(getContext());
					cell.setSingleLine();
					LayoutParams cellParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					cellParams.gravity = Gravity.CENTER_VERTICAL;
					cell.setGravity(Gravity.CENTER_HORIZONTAL);
					addView(cell, cellParams);
					cells[i] = cell;
				}
			}

			// Any exception while sizing or filling cells, for example cellWidths shorter than the
			// button count, is swallowed, and the cells after it stay unfilled.
			try
			{
				for (int i = 0; i < rowData.buttons.length; i++)
				{
					cells[i].setWidth(owner.cellWidths[i]);
					ButtonItem button = rowData.buttons[i];
					if (button != null)
						button.apply(getContext(), cells[i], owner.cellWidths[i]);
				}
			}
			catch (Exception exception)
			{
			}

			// A nonzero titleRes is applied as a colour value; otherwise backgroundRes is applied
			// as a drawable resource.
			if (rowData.titleRes != 0)
				setBackgroundColor(rowData.titleRes);
			else
				setBackgroundResource(rowData.backgroundRes);
		}
	}
}
