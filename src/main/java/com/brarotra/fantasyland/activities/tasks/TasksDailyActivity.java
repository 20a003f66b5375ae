/*
 * Daily task screen. It inflates the layout, refreshes the score view, and fills the task list
 * from the current task progress. If tasks are not unlocked, it finishes right after setup.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.os.Bundle;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.b.TaskProgress;
import com.brarotra.fantasyland_cn.uc.R;

public class TasksDailyActivity extends BasicLayoutActivity
{
	private ListView listView;
	private TaskDailyAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		inflateContentById(R.layout.task_daily, R.string.daily_task);
		
		((DailyScoresView)findViewById(R.id.scores_layout)).refresh();

		TaskProgress taskProgress = DataManager.instance.getTaskProgress();
		adapter = new TaskDailyAdapter(this);
		adapter.setItems(taskProgress.getItems());
		
		listView = (ListView)findViewById(R.id.list);
		listView.setAdapter(adapter);
		
		// Finish is requested after the views are set up, so onCreate still completes normally.
		if (!DataManager.instance.isTasksUnlocked())
			finish();
	}
}
