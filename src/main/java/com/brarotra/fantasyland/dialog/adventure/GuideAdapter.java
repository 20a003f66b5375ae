/*
 * Adapter that turns the guide list into GuideItemView rows for AdventureGuideDialog, handing each
 * new row the dialog reference.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

class GuideAdapter extends BaseAdapter
{
	private Context context;
	private LinkedList entries;
	final AdventureGuideDialog dialog;
	public GuideAdapter(AdventureGuideDialog dialog, Context context, LinkedList entries)
	{
		this.dialog = dialog;
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount()
	{
		return entries == null ? 0 : entries.size();
	}

	@Override
	public Object getItem(int index)
	{
		return entries == null || index >= entries.size() ? null : entries.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent)
	{
		GuideItemView item = (GuideItemView) view;
		// A row is created only when no recycled view is passed in.
		if (item == null)
			item = new GuideItemView(dialog, context);

		// Passing null clears the row's data but leaves its views unchanged, because setData
		// updates them only for non-null data.
		if (entries != null && index < entries.size())
			item.setData(((GuideEntry) entries.get(index)));
		else
			item.setData(null);

		return item;
	}
}
