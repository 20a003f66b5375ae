/*
 * Main task screen with four tabs of tasks, a task list, and a detail panel. loadTabs builds one
 * TaskItem list per tab from the item requirement data and registers a TaskStartListener for each
 * tab. Clicking a tab loads its list into the adapter, and clicking a row calls showTask. showTask
 * fills the description, condition and scaled rewards, then sets the confirm button to either a
 * tip hint or a condition-specific action, or hides it.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.b.ItemRequirement;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tips.TipSequence;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.ObjectList;

public class TasksMainActivity extends BasicLayoutActivity
{
	/**
	 * Set from isTasksUnlocked in onCreate. It decides whether showTask may offer a tip button.
	 */
	boolean tipsEnabled;
	
	TaskListAdapter adapter;
	ListView listView;
	
	private View rewardsPart;
	private MyToggleTab[] tabs;
	private TextView descriptionView;
	private TextView conditionView;
	private ImageView confirmButton;
	private RewardItemLayout rewardsPanel;
	
	/**
	 * Shows the confirm button with the given image and listener. It starts a newly loaded scale
	 * animation each time.
	 */
	private void setConfirmButton(int imageId, View.OnClickListener listener)
	{
		confirmButton.setImageResource(imageId);
		final Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_infinit_anim);
		confirmButton.startAnimation(animation);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(listener);
	}

	/**
	 * Shows details for the selected task. It returns early if no configured task matches the id.
	 * A highlighted item hides the rewards panel. When tips are enabled and a showable tip exists,
	 * the hint button takes priority over the action button.
	 */
	void showTask(TaskItem taskItem)
	{
		int taskId = taskItem.taskId;
		MainTask task = TaskConfig.instance.getTask(taskId);
		if (task == null)
			return;
		
		descriptionView.setText(task.getDescription());
		conditionView.setText(task.getCondition().toString());
		
		// In a side city, rewards are scaled by the side-city rate; otherwise they are scaled by
		// 1.0, which leaves them unchanged.
		int[] rewards = Reward.toIntArrayScaled(task.getRewards(), DataManager.instance.isSideCity() ? GameConfig.sidecityTaskXpRate : 1.0f);
		rewardsPanel.setRewards(rewards);
		
		if (taskItem.highlighted)
			rewardsPart.setVisibility(View.INVISIBLE);
		else
			rewardsPart.setVisibility(View.VISIBLE);

		if (tipsEnabled)
		{
			TipSequence tip = TipManager.INSTANCE.createSequence(taskId);
			if (tip != null && tip.canShow())
			{
				setConfirmButton(R.drawable.hint, new TaskTipListener(this, tip));
				return;
			}
		}
		
		// Condition types 11, 50, 56 and 51 get a button image. Condition types 50 and 56 share
		// one image. Any other type stops the animation, hides the button and returns without a
		// listener.
		int resId = 0;
		int callbackConstant = task.getCondition().type;
		switch (callbackConstant)
		{
		case 11:
			resId = R.drawable.button_register;
			break;
		case 50:
		case 56:
			resId = R.drawable.button_fight;
			break;
		case 51:
			resId = R.drawable.button_confirm;
			break;
		default:
			confirmButton.clearAnimation();
			confirmButton.setVisibility(View.INVISIBLE);
			return;
		}
		
		setConfirmButton(resId, new TaskClickListener(this, task, taskId));
	}
	
	/**
	 * Builds the tabs from getTipIds. Group i goes to tab i, and groups past the fourth tab are
	 * dropped. Each tab's corner count is its number of ids. The side task ids are appended, as
	 * highlighted items, only to the tab at index 3. A stored tab is reselected when possible,
	 * otherwise tab 0 is clicked.
	 */
	private void loadTabs()
	{
		ItemRequirement itemReq = DataManager.instance.getItemRequirement();
		Integer[][] itemReqTaskIds = itemReq.getTipIds();
		ToggleTabBar bar = new ToggleTabBar();
		
		if (itemReqTaskIds != null)
		{
			int[] sideTaskIds = itemReq.getIds();
			for (int i = 0; i < itemReqTaskIds.length; i++)
			{
				Integer[] taskIds = itemReqTaskIds[i];
				// Groups beyond the tab count are ignored. With six groups, only the first four
				// are used.
				if (i >= tabs.length)
					break;
				
				ObjectList objectList = new ObjectList();
				MyToggleTab tab = tabs[i];
				if (taskIds != null)
				{
					tab.setCornerCount(taskIds.length);
					for (Integer taskId : taskIds)
						objectList.append(new TaskItem(taskId, false));
				}
				
				// Side tasks are appended to the last tab
				if (i == 3 && sideTaskIds != null)
				{
					for (int taskId : sideTaskIds)
						objectList.append(new TaskItem(taskId, true));
				}
				
				final TaskItem[] items = new TaskItem[objectList.size()];
				objectList.copyTo(items);
				
				// The third argument is true only when the tab has at least one task.
				bar.addTab(tab, new TaskStartListener(this, i, items), items.length > 0);
			}
		}
		
		bar.layoutTabs();
		if (!selectStoredTab(tabs))
			bar.clickTab(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContentById(R.layout.task_main, R.string.main_tasks);
		
		tipsEnabled = DataManager.instance.isTasksUnlocked();
		
		descriptionView = (TextView)findViewById(R.id.description);
		conditionView = (TextView)findViewById(R.id.condition);
		confirmButton = (ImageView)findViewById(R.id.confirm_button);
		rewardsPanel = (RewardItemLayout)findViewById(R.id.rewards_panel);
		rewardsPart = findViewById(R.id.rewards_part);
		
		// The tab count is fixed at four, which is why loadTabs caps the groups at tabs.length and
		// puts side tasks on index 3.
		tabs = new MyToggleTab[4];
		tabs[0] = (MyToggleTab)findViewById(R.id.tab0);
		tabs[1] = (MyToggleTab)findViewById(R.id.tab1);
		tabs[2] = (MyToggleTab)findViewById(R.id.tab2);
		tabs[3] = (MyToggleTab)findViewById(R.id.tab3);

		adapter = new TaskListAdapter(this, this);
		listView = (ListView)findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TasksMainItemClickListener(this));
		
		// loadTabs runs last because clicking a tab uses adapter and listView, which must already
		// be set.
		loadTabs();
	}
}
