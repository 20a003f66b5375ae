/*
 * Shows a main task with its banner, icon, name and rewards. showTask fills the views from the
 * task config. The reward layout is kept in a field so the dismiss listener can fire its reward
 * events when the dialog closes.
 */
package com.brarotra.fantasyland.dialog.task;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class TaskConDialog extends BaseDialog
{
	/**
	 * Read by TaskConDismissListener on dismissal.
	 */
	RewardItemLayout rewardLayout;
	
	public TaskConDialog(HandlerActivity activity)
	{
		super(activity, R.layout.task_con);
		rewardLayout = (RewardItemLayout) findViewById(R.id.reward_item);
		setOnDismissListener(new TaskConDismissListener(this));
	}
	
	public void showTask(int taskId)
	{
		MainTask task = TaskConfig.instance.getTask(taskId);
		// An unknown task id leaves the dialog unfilled, with no banner, name or rewards.
		if (task != null)
		{
			setTopImage(R.drawable.banner_con);
			ImageView imgView = (ImageView) findViewById(R.id.task_icon);
			imgView.setImageResource(R.drawable.icon_task);
			((TextView)findViewById(R.id.task_name)).setText(task.getName());
			
			// With double experience on, rewards are scaled by GameConfig.sidecityTaskXpRate,
			// otherwise by 1.0.
			int[] rewards = Reward.toIntArrayScaled(task.getRewards(), DataManager.instance.isDoubleExp() ? GameConfig.sidecityTaskXpRate : 1.0f);
			rewardLayout.setRewards(rewards);
		}
	}
}
