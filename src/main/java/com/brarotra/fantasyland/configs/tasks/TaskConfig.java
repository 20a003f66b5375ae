/*
 * A single shared instance holds the loaded task setup: main tasks by id, groups of main-task ids,
 * daily chapters, and a fixed score table keyed by type. load parses all of it from one JSON
 * object. It then gives each main task the index of the group that lists it. The lookup methods
 * read these results, so load must run before them.
 */
package com.brarotra.fantasyland.configs.tasks;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskConfig
{
	public final static TaskConfig instance = new TaskConfig();
	
	private Integer[][][] mainTaskIds;
	private TaskChapter[] dailyChapters;
	
	/**
	 * Score per type. It is filled with fixed values on every load, not read from JSON.
	 */
	private SparseIntArray taskScores = new SparseIntArray();
	private SparseArray<MainTask> tasksById = new SparseArray<MainTask>();
	
	private void initTaskScores()
	{
		taskScores.clear();
		taskScores.put(0, 0);
		taskScores.put(1, 0);
		taskScores.put(2, 0);
		taskScores.put(3, 9);
		taskScores.put(4, 17);
		taskScores.put(5, 17);
		taskScores.put(6, 17);
		taskScores.put(7, 0);
		taskScores.put(8, 0);
		taskScores.put(9, 0);
		taskScores.put(10, 0);
		taskScores.put(11, 0);
		taskScores.put(12, 0);
		taskScores.put(13, 0);
		taskScores.put(14, 0);
		taskScores.put(15, 0);
		taskScores.put(16, 0);
		taskScores.put(17, 29);
		taskScores.put(18, 44);
		taskScores.put(19, 44);
		taskScores.put(20, 32);
	}
	
	private void loadMainTasks(JSONArray array) throws JSONException
	{
		for (int i = 0, length = array.length(); i < length; ++i)
		{
			JSONObject taskData = array.getJSONObject(i);
			MainTask task = new MainTask();
			task.load(taskData);
			
			// A later entry with the same id replaces the earlier one.
			tasksById.put(task.getId(), task);
		}
	}
	
	private TaskChapter[] loadDailyChapters(JSONArray array) throws JSONException
	{
		// only the first entry of the daily array is used
		return (array == null || array.length() <= 0) ? null : parseChapters(array.getJSONArray(0));
	}
	
	private TaskChapter[] parseChapters(JSONArray array) throws JSONException
	{
		TaskChapter[] chapters = new TaskChapter[array.length()];
		for (int i = 0; i < chapters.length; ++i)
		{
			JSONObject data = array.getJSONObject(i);
			TaskChapter chapter = new TaskChapter();
			chapter.load(data);
			chapters[i] = chapter;
		}
		
		return chapters;
	}
	
	/**
	 * The result is indexed [group][list][position]. load uses list 0 to set progress, and
	 * filterTaskIds picks the list by its type argument.
	 */
	private static Integer[][][] parseTaskIds(JSONArray array) throws JSONException
	{
		Integer[][][] taskIds = new Integer[array.length()][][];
		for (int i = 0; i < taskIds.length; ++i)
		{
			JSONArray outerArray = array.getJSONArray(i);
			Integer[][] innerResult = new Integer[outerArray.length()][];
			for (int j = 0; j < innerResult.length; ++j)
			{
				innerResult[j] = JsonUtils.toIntegerArray(outerArray.getJSONArray(j));
			}
			taskIds[i] = innerResult;
		}
		
		return taskIds;
	}
	
	private TaskConfig()
	{
	}
	
	public MainTask getTask(int id)
	{
		return tasksById.get(id);
	}
	
	public void load(JSONObject data)
	{
		// A new map drops the tasks from any earlier load.
		tasksById = new SparseArray<MainTask>();
		try
		{
			JSONArray array = data.getJSONArray("mainTasks");
			loadMainTasks(array);
			mainTaskIds = parseTaskIds(data.getJSONArray("mainTaskIds"));
			dailyChapters = loadDailyChapters(data.getJSONArray("daily"));
			
			initTaskScores();
			
			for (int i = 0; i < mainTaskIds.length; ++i)
			{
				Integer[] levelProgress = mainTaskIds[i][0];
				for (Integer j : levelProgress)
				{
					// Each task in group i's first list gets progress i; a task listed in several
					// groups keeps the last index.
					getTask(j).setProgress(i);
				}
			}
		}
		catch (JSONException e)
		{
			// A parse error is only printed. Fields set before the failing step keep their new
			// values, and later fields keep their old ones.
			e.printStackTrace();
		}
	}
	
	public Integer[][] filterTaskIds(int type, int[] unreadTasks)
	{
		// Groups with no matching unread id stay null, and a null unreadTasks leaves every entry
		// null.
		Integer[][] ret = new Integer[mainTaskIds.length][];
		if (unreadTasks != null)
		{
			for (int i = 0; i < ret.length; ++i)
			{
				ArrayList<Integer> no = new ArrayList<Integer>();
				Integer[] currentType = mainTaskIds[i][type];
				// Matches keep the order of unreadTasks. With unread [5,9] and a group list
				// [9,12], the group gets [9]; a repeated unread id is added again.
				for (int j : unreadTasks)
				{
					for (Integer k : currentType)
					{
						if (j == k)
						{
							no.add(j);
							break;
						}
					}
				}
				
				if (!no.isEmpty())
				{
					ret[i] = new Integer[no.size()];
					no.toArray(ret[i]);
				}
			}
		}
		
		return ret;
	}
	
	public TaskChapter getDailyChapter(int index)
	{
		// An index past the end maps to the last chapter; a negative index still throws.
		return dailyChapters[Math.min(dailyChapters.length - 1, index)];
	}
	
	public int getTaskScore(int type)
	{
		// SparseIntArray returns 0 for a type it does not hold.
		Integer ret = taskScores.get(type);
		return ret == null ? 0 : ret;
	}
}
