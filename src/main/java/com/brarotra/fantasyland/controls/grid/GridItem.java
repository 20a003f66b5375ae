/*
 * Arranges cell views from a GridSource into rows of equal height and, within each row, columns of
 * equal width. fillItems then binds data across the cells in row order. A touch listener records
 * the last touch point, which dispatchSetPressed uses to press only the cell under the finger.
 * setSource must run before fillItems, setOnClickListener or any press handling, since all of them
 * read the cell array it sets.
 */
package com.brarotra.fantasyland.controls.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class GridItem extends LinearLayout
{
	private int rows;
	private int columns;
	private GridCell[][] cells;

	float touchX;
	float touchY;

	public GridItem(Context context)
	{
		super(context);
		initLayout();
	}

	public GridItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		initLayout();
	}
	
	/**
	 * Maps a point to a cell by integer division. For example, a width of 300 with 3 columns gives
	 * a cell width of 100, so x = 250 lands in column 2. Points in the leftover pixels past the
	 * last full row or column are clamped to it. Returns null before the view has a size.
	 */
	private GridCell itemAt(float x, float y)
	{
		int width = this.getWidth();
		int height = this.getHeight();
		if (width == 0 || height == 0)
			return null;

		int cellWidth = width / columns;
		int cellHeight = height / rows;
		int rowNumber = (int)y / cellHeight;
		int columnNumber = (int)x / cellWidth;

		if (rowNumber >= cells.length)
			rowNumber = cells.length - 1;
		if (columnNumber >= cells[rowNumber].length)
			columnNumber = cells[rowNumber].length - 1;
		return cells[rowNumber][columnNumber];
	}
	
    private void initLayout()
	{
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public GridItem(Context context, GridSource source)
    {
		this(context);
		setSource(source);
    }

	public void setSource(GridSource source)
    {
	    // The returned array must really be a GridCell array, since an array created as Object[][]
	    // fails this cast even when its elements are cells. Each element must also be a View for
	    // the casts further down.
	    cells = (GridCell[][])source.getCells();
	    columns = source.getColumns();
	    rows = source.getRows();

	    for (int rowNumber = 0; rowNumber < rows; rowNumber++)
        {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // Zero height with weight 1 shares the grid height evenly among the rows. A row strip
            // is added even when the source has fewer rows of cells than getRows reports, and it
            // is then left empty.
            addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1f));
            
            if (rowNumber >= cells.length)
                continue;
            for (GridCell view : cells[rowNumber])
            {
                // Zero width with weight 1 splits the row width evenly among that row's cells,
                // each with a 2-pixel margin on every side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1f);
                params.setMargins(2, 2, 2, 2);
                linearLayout.addView((View) view, params);
            }
        }

	    setOnTouchListener(new GridTouchListener(this));
    }
	
	public void fillItems(Object[] items, int offset)
	{
		// Numbering runs on across rows from offset: with offset 6 on a 2x3 grid the cells get
		// indexes 6 to 11, and any index at or past items.length binds null.
		int index = offset;
		for (GridCell[] strip : cells)
		{
			for (GridCell view : strip)
            {
			    if (index < items.length)
			        view.bind(items[index], index);
			    else
			        view.bind(null, index);
			    
				index++;
            }
		}
	}

	@Override
	protected void dispatchSetPressed(boolean pressed)
	{
		// Replaces the usual pass-down to every child, so only the cell under the last recorded
		// touch shows as pressed.
		View view = (View)getItemFromPosition();
		if (view != null)
			view.setPressed(pressed);
	}

    public GridCell getItemFromPosition()
    {
        return itemAt(touchX, touchY);
    }

    public GridCell[][] getItems()
    {
        return this.cells;
    }

    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        // The listener goes on each cell rather than on the grid, so the View passed to onClick is
        // the cell that was clicked.
        for(GridCell[] strip : cells)
        {
            for (GridCell view : strip)
            {
                ((View)view).setOnClickListener(listener);
            }
        }
    }
}
