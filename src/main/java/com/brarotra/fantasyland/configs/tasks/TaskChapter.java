/*
 * One daily-task chapter: a list of scored tasks and a list of chests with score thresholds, read
 * from JSON. The chapter's highest possible score is summed while the tasks load.
 */
package com.brarotra.fantasyland.configs.tasks;

import com.brarotra.framework.resources.ResourceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskChapter
{
	private TaskItem[] tasks;
	private TaskChest[] chests;
	private int totalScore;
	
	/**
	 * Looks up the array resource named task_daily plus the index, so index 3 looks up
	 * task_daily3.
	 */
	public static int getDailyTaskId(int index)
	{
		return ResourceManager.instance.getArrayResId("task_daily" + index);
	}
	
	public TaskItem[] getTasks()
	{
		return tasks;
	}
	
	public TaskChest[] getChests()
	{
		return chests;
	}
	
	public int getTotalScore()
	{
		return totalScore;
	}
	
	public int getLastChestScore()
	{
		// Needs at least one chest; with an empty chest list this line throws.
		return chests[chests.length - 1].scoreNeed;
	}
	
	public void load(JSONObject data) throws JSONException
	{
		// The reset keeps a reload from adding to the previous sum.
		totalScore = 0;
		
		JSONArray array = data.getJSONArray("chests");
		chests = new TaskChest[array.length()];
		for (int i = 0; i < chests.length; ++i)
		{
			TaskChest chest = new TaskChest();
			chest.load(array.getJSONObject(i));
			chests[i] = chest;
		}
		
		array = data.getJSONArray("tasks");
		tasks = new TaskItem[array.length()];
		for (int i = 0; i < tasks.length; ++i)
		{
			TaskItem item = new TaskItem();
			item.load(array.getJSONObject(i));
			tasks[i] = item;
			// Each task adds score times maxCount, so tasks with (score 2, max 5) and (score 3,
			// max 4) give 22.
			totalScore += item.getTotalScore();
		}
	}
}
