/*
 * Grid adapter whose items are the sub-milestones of one adventure level, laid out as 2 rows of 4
 * LevelControl cells, each tagged with the chapter id. Every item that getView returns has click
 * turned off on all of its controls.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.controls.grid.GridAdapter;
import com.brarotra.fantasyland.controls.grid.GridItem;

public class LevelGridAdapter extends GridAdapter
{
	private int chapterId;

	public LevelGridAdapter(Context context, int levelId, int chapterId)
	{
		super(context);
		this.chapterId = chapterId;
		MileStone mileStone = AdventureLevelConfig.instance.getLevel(levelId);
		// A level that is missing or has no sub-milestones leaves the items unset.
		if (mileStone != null && mileStone.subMilestones != null)
		{
			MileStone[] subMileStones = new MileStone[mileStone.subMilestones.size()];
			mileStone.subMilestones.toArray(subMileStones);
			setItems(subMileStones);
		}
	}

	public LevelControl[][] createLevelControls()
	{
		// Each getCells call builds a fresh 2 by 4 array of new controls rather than reusing
		// earlier ones.
		LevelControl[][] items = new LevelControl[getRowCount()][];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = new LevelControl[getColumnCount()];
			for (int j = 0; j < items[i].length; j++)
			{
				items[i][j] = new LevelControl(context);
				items[i][j].setTag(this.chapterId);
			}
		}

		return items;
	}

	@Override
	public int getRowCount()
	{
		return 2;
	}

	@Override
	public int getColumnCount()
	{
		return 4;
	}

	@Override
	public Object[][] getCells()
	{
		return createLevelControls();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GridItem item = (GridItem) super.getView(position, convertView, parent);
		// Click is disabled on each control of the item, whether the item was just built or
		// recycled from convertView.
		for (LevelControl[] levels : (LevelControl[][]) item.getItems())
		{
			for (LevelControl level : levels)
				level.disableClick();
		}
		return item;
	}
}
