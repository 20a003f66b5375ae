/*
 * Handles a tap on the collapse grid by finding free city space for that building and queuing an
 * event to uncollapse it there.
 */
package com.brarotra.fantasyland.activities.buildings;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.events.UncollapseItemEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CollapseManipulator;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.math.IntRect;

class CollapseItemClickListener implements AdapterView.OnItemClickListener
{
	final CollapseActivity activity;

	CollapseItemClickListener(CollapseActivity collapseActivity)
	{
		this.activity = collapseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int typeId = activity.adapter.getTypeId(position);
		int level = activity.adapter.getLevel(position);
		// Square rect whose side is the item theme's size; findFreeSpace sets its left and top.
		IntRect rect = new IntRect();
		rect.width = rect.height = ItemConfigs.INSTANCE.getItemConfig(typeId).theme.size;

		InputComponent state = GameManager.instance.getState();
		// Nothing happens unless the current input state is a CollapseManipulator.
		if (state instanceof CollapseManipulator)
		{
			// Looks for free space and fills in the rect's position
			if (((CollapseManipulator)state).getCity().findFreeSpace(rect))
			{
				// The found position goes into the event before the activity closes; with no room,
				// an error message is shown and the grid stays open.
				EventManager.instance.enqueue(new UncollapseItemEvent(GlobalType.fromId(typeId), level, rect.left, rect.top));
				activity.finish();
			}
			else
				ErrorDialogs.showMessage(R.string.not_enough_space);
		}
	}
}
