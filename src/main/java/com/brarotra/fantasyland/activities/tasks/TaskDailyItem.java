/*
 * Grid cell view for one daily task. bind fills its title, progress or level requirement, and
 * reward score, and picks a background. A click on the cell opens the task's dialog through
 * TaskItemClickListener.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.b.TaskItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TaskDailyItem extends LinearLayout implements GridCell
{
	/**
	 * Shown only for completed tasks, in place of countView.
	 */
	private ImageView checkIcon;
	private TextView titleView;
	private TextView countView;
	private TextView scoreView;
	
	public TaskDailyItem(Context context)
	{
		super(context);
		initView(context);
	}
	
	public TaskDailyItem(Context context, AttributeSet attr) 
	{ 
		super(context, attr);
		initView(context);
	}
	
	private void initView(Context context)
	{
		LayoutInflater lfInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lfInflater.inflate(R.layout.task_item, this);
		
		checkIcon = (ImageView)findViewById(R.id.check);
		titleView = (TextView)findViewById(R.id.title);
		countView = (TextView)findViewById(R.id.count);
		scoreView = (TextView)findViewById(R.id.score);
	}
	
	/**
	 * Binds one task to this cell. A null task hides the cell but keeps its space, so an empty
	 * grid slot leaves a gap. The title is numbered from 1, so position 0 shows as "1. name".
	 */
	public void bind(TaskItem task, int position)
	{
		if (task == null)
			setVisibility(View.INVISIBLE);
		else
		{
			setVisibility(View.VISIBLE);
			titleView.setText((position + 1) + ". " + task.getConfig().getName());
			// A completed task shows the check icon on the second board background. An incomplete
			// one shows its count instead.
			if (task.isComplete())
			{
				setBackgroundResource(R.drawable.button_board_2);
				checkIcon.setVisibility(View.VISIBLE);
				countView.setVisibility(View.INVISIBLE);
			}
			else
			{
				setBackgroundResource(R.drawable.button_board);
				checkIcon.setVisibility(View.INVISIBLE);
				countView.setVisibility(View.VISIBLE);
				
				// The value from getTaskScore is compared with the player's level. If the level is
				// lower, a dark red level label is shown instead of progress. That label shows the
				// value plus one, so 9 displays as 10.
				int requiredLevel = TaskConfig.instance.getTaskScore(task.getConfig().type);
				int myLevel = DataManager.instance.getLevel();
				if (myLevel >= requiredLevel)
					countView.setText(Integer.toString(task.getProgress()) + '/' + task.getConfig().maxCount);
				else
					countView.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.formatResource(R.string.level_short, Integer.toString(requiredLevel + 1)))));
			}
			
			// A new listener is set on every bind, so it always refers to the task most recently
			// bound.
			setOnClickListener(new TaskItemClickListener(this, task));
			
			// A reward of zero or less shows empty text rather than "+0".
			int reward = task.getReward();
			if (reward > 0)
				scoreView.setText("+" + reward);
			else
				scoreView.setText("");
		}
	}
	
	/**
	 * Grid entry point. It casts the cell data to TaskItem, so the adapter's items must be of that
	 * type or null.
	 */
	@Override
	public void bind(Object data, int position)
	{
		bind((TaskItem)data, position);
	}
}
