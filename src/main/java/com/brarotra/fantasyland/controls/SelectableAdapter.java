/*
 * Base adapter over an Object array that tracks one selected position and the view currently
 * showing it. Subclasses create and bind views and react to selection changes. select marks a
 * clicked view, and getView keeps the highlight correct as views are recycled.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Binds data to views and allows selection.
 */
abstract public class SelectableAdapter extends BaseAdapter
{
	protected Object[] items;
	protected Context context;
	private View selectedView;
	private int selectedPosition;

	public SelectableAdapter(Context context)
	{
		this(context, null);
	}

	public SelectableAdapter(Context context, final Object[] data)
	{
		this.context = context;
		setItems(data);
	}

	abstract protected View createView();

	abstract protected void bindView(View view, Object item);

	abstract protected void onSelectionChanged(View view, boolean selected, int position);

	/**
	 * Replacing the items clears the selection without notifying the previously selected view.
	 */
	public void setItems(Object[] data)
	{
		items = data;
		selectedPosition = -1;
		selectedView = null;
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position)
	{
		if (items == null || position < 0 || position >= items.length)
			return null;
		return items[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * The old view is deselected before the new one is marked; passing a null view stores the
	 * position without highlighting anything.
	 */
	public void select(View clickedView, int position)
	{
		if (selectedView != null)
			onSelectionChanged(selectedView, false, selectedPosition);
		this.selectedPosition = position;
		this.selectedView = clickedView;
		if (selectedView != null)
			onSelectionChanged(selectedView, true, position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
			view = createView();
		// Assumes position is within items, unlike getItem, which checks bounds.
		bindView(view, items[position]);

		// A recycled view that held the selection now shows another row, so its highlight is
		// cleared before the view is evaluated again.
		if (selectedView == view)
		{
			onSelectionChanged(selectedView, false, selectedPosition);
			selectedView = null;
		}

		if (position == selectedPosition)
		{
			if (selectedView != null)
				onSelectionChanged(selectedView, false, selectedPosition);
			onSelectionChanged(view, true, position);
			selectedView = view;
		}
		else
		{
			onSelectionChanged(view, false, position);
		}

		return view;
	}
}
