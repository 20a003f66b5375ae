/*
 * Adapter that shows CastleItemSlot counts as WarriorKillCountItem views, reusing the convert view
 * when one is given.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.activities.castle.CastleItemSlot;

public class KillCountAdapter extends BaseAdapter
{
	protected CastleItemSlot[] stats;
	protected Context context;
	
	public KillCountAdapter(Context context, CastleItemSlot[] stats)
	{
		super();
		this.context = context;
		this.stats = stats;
		// A null array is replaced with an empty one, so getCount returns 0 and getView never
		// indexes null.
		if (this.stats == null)
			this.stats = new CastleItemSlot[0];
	}

	@Override
	public int getCount()
	{
		return stats.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself, not the slot; callers that need the slot must index stats.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		WarriorKillCountItem statItem = (WarriorKillCountItem)convertView;
		if (statItem == null)
			statItem = new WarriorKillCountItem(context);
		statItem.setData(stats[position]);
		return statItem;
	}
}
