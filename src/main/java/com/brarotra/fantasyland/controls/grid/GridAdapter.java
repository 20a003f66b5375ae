package com.brarotra.fantasyland.controls.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter whose every position is one page: a GridItem of getRowCount() by getColumnCount() cells,
 * filled in row order from the items. Subclasses give the shape and build the cell views.
 */
public abstract class GridAdapter extends BaseAdapter implements GridSource
{
	protected final Context context;
	protected Object[] items = new Object[0];
	private View.OnClickListener clickListener;

	public GridAdapter(Context context)
	{
		this.context = context;
	}

	public abstract int getRowCount();

	public abstract int getColumnCount();

	/**
	 * Builds a new rows by columns set of cell views for one page; each cell must be a View that
	 * implements GridCell.
	 */
	@Override
	public abstract Object[][] getCells();

	@Override
	public int getRows()
	{
		return getRowCount();
	}

	@Override
	public int getColumns()
	{
		return getColumnCount();
	}

	/**
	 * A null array empties the grid.
	 */
	public void setItems(Object[] items)
	{
		this.items = items != null ? items : new Object[0];
		notifyDataSetChanged();
	}

	/**
	 * The listener is set on every cell of every page, so a click reports the cell view itself.
	 */
	public void setClickListener(View.OnClickListener listener)
	{
		clickListener = listener;
		notifyDataSetChanged();
	}

	private int getPageSize()
	{
		return getRowCount() * getColumnCount();
	}

	/**
	 * The number of pages; a partly filled last page counts, so 9 items in pages of 8 give 2.
	 */
	@Override
	public int getCount()
	{
		int pageSize = getPageSize();
		return (items.length + pageSize - 1) / pageSize;
	}

	@Override
	public Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * A recycled page keeps its cells and is only bound again; cells past the last item are bound
	 * to null.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GridItem gridItem = convertView instanceof GridItem ? (GridItem) convertView : new GridItem(context, this);
		if (clickListener != null)
			gridItem.setOnClickListener(clickListener);
		gridItem.fillItems(items, position * getPageSize());
		return gridItem;
	}
}
