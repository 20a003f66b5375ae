package com.brarotra.fantasyland.activities.buildings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Grid of the stored (collapsed) buildings: one BuildingCountView per type and level, read from
 * three parallel arrays.
 */
class CollapseAdapter extends BaseAdapter
{
	private final Context context;
	private int[] typeIds = new int[0];
	private int[] levels = new int[0];
	private int[] counts = new int[0];

	CollapseAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * The three arrays are read by the same position, so they must have the same length.
	 */
	public void setData(int[] typeIds, int[] levels, int[] counts)
	{
		this.typeIds = typeIds;
		this.levels = levels;
		this.counts = counts;
		notifyDataSetChanged();
	}

	public int getTypeId(int position)
	{
		return typeIds[position];
	}

	public int getLevel(int position)
	{
		return levels[position];
	}

	@Override
	public int getCount()
	{
		return typeIds.length;
	}

	@Override
	public Object getItem(int position)
	{
		return Integer.valueOf(typeIds[position]);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		BuildingCountView view = convertView instanceof BuildingCountView ? (BuildingCountView) convertView : new BuildingCountView(context);
		view.setBuildingInfo(typeIds[position], levels[position], counts[position]);
		return view;
	}
}
