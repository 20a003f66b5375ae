/*
 * Supplies the bold, centred text rows of the instance list, naming each instance id after its
 * map. It tracks how many instances are unlocked. updateUnlocked counts the entries that come
 * before DataManager's current instance id. That count caps how many rows getCount shows and
 * decides which ids isSelectable accepts. Row backgrounds switch between two boards as the
 * selection changes.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.SelectableAdapter;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;

class InstanceListAdapter extends SelectableAdapter
{
	/**
	 * Number of entries before the current instance. It is the full item count when the current id
	 * is 0 or not in the list.
	 */
	private int unlockedCount;
	
	final AllianceInstanceDialog owner;

	public InstanceListAdapter(AllianceInstanceDialog owner, Context context, Integer[] areaIds)
	{
		super(context, areaIds);
		this.owner = owner;
	}

	@Override
	protected View createView()
	{
		TextView button = new TextView(context);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		return button;
	}

	protected void bindItem(View view, Integer item)
	{
		TextView button = ((TextView) view);
		button.setText(MapConfigLoader.getMapName(item.intValue()));
		button.setTextAppearance(context, R.style.TextDarkBrownXX);
	}
	
	@Override
	protected void bindView(View view, Object item)
	{
		bindItem(view, (Integer) item);
	}

	@Override
	protected void onSelectionChanged(View view, boolean selected, int position)
	{
		TextView button = ((TextView) view);
		if (selected)
			button.setBackgroundResource(R.drawable.button_board_3);
		else
			button.setBackgroundResource(R.drawable.button_board_0);
	}
	
	boolean isSelectable(int selectedIndex)
	{
		boolean selectable = false;
		// Finds the id's index. Indexes up to and including unlockedCount pass, so the current
		// instance and every one before it can be chosen. An id not in the list is never
		// selectable.
		for (int i = 0; i < ((Integer[]) items).length; i++)
		{
			if (selectedIndex == ((Integer[]) items)[i].intValue())
			{
				if (i<= unlockedCount)
					selectable = true;
				break;
			}
		}
		
		return selectable;
	}
	
	void updateUnlocked()
	{
		unlockedCount = 0;
		int minInstanceId = DataManager.instance.getCurrentInstanceId();
		if (minInstanceId != 0)
		{
			// Example: for items [101, 102, 103, 104] with current id 103 the count is 2.
			// isSelectable then accepts indexes 0 to 2, and getCount shows all four rows.
			for (int instanceId : (Integer[]) items)
			{
				if (instanceId == minInstanceId)
					break;
				++unlockedCount;
			}
		}
		else
		{
			// A current id of 0 unlocks the whole list.
			unlockedCount = ((Integer[]) items).length;
		}
		
		notifyDataSetChanged();
	}
	
	// shows the unlocked instances plus the next two
	@Override
	public int getCount()
	{
		int count = super.getCount();
		// Example: 6 items with unlockedCount 2 gives 4 rows. With unlockedCount 5, the 7 is
		// capped to 6.
		int showedCount = unlockedCount + 2;
		
		return showedCount >= count ? count : showedCount;
	}
}
