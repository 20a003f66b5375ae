/*
 * Item click handler for the level grid: it takes the LevelControl at the clicked position of the
 * GridItem and, when there is one and it is not locked, starts that level by its packed key
 * through SelectLevelActivity.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.controls.grid.GridItem;

class LevelItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectLevelActivity activity;

	LevelItemClickListener(SelectLevelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		GridItem item = (GridItem) view;
		if (item != null)
		{
			LevelControl levelItem = (LevelControl) item.getItemFromPosition();
			if (levelItem != null && !levelItem.isLocked())
				SelectLevelActivity.startLevel(levelItem.getData().packedKey);
		}
	}
}
