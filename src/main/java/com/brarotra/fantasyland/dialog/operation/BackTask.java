/*
 * Holds one task parsed from a server response and builds its display title and description from
 * string resources.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.configs.tasks.TaskChapter;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BackTask
{
	public int type;
	public int target;
	public int score;
	public int data;
	
	public int mojo;
	
	/**
	 * Cached after the first lookup that finds a title array; if no array is found it stays null
	 * and the lookup repeats.
	 */
	private String title;
	
	public String getDescription()
	{
		// The template receives the title, target and score as strings, e.g. target 5 and score 10
		// pass "5" and "10".
		return UiUtils.formatResource(R.string.backtask_des, getTitle(), Integer.toString(target), Integer.toString(score));
	}
	
	public String getTitle()
	{
		if (title == null)
		{
			// The first entry of the string array resolved for this task type is the base title.
			String[] titles = UiUtils.getStringArray(TaskChapter.getDailyTaskId(type));
			if (titles != null)
			{
				title = titles[0];
				// mojo task types put the mojo reward into the title
				if (type == 21 || type == 22)
				{
					// The reward amount is the mojo field, formatted compactly and filled into the
					// title's first argument.
					Reward reward = new Reward(GlobalType.mojo.getId(), mojo);
					title = UiUtils.fillArg0(title, Reward.formatRewardsCompact(new Reward[] {reward}));
				}
				
				
			}
		}
		
		return title;
	}
}
