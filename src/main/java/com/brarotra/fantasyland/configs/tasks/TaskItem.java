/*
 * One daily task entry: a type, a maximum count and a score per completion. Its name and
 * description are read lazily from a string array resource chosen by type.
 */
package com.brarotra.fantasyland.configs.tasks;

import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskItem
{
	public int type;
	public int maxCount;
	public int score;
	public int resourceId;
	
	private void loadStrings()
	{
		// The -1 set by load marks the resource id as not yet found, so the lookup runs once, on
		// first use.
		if (resourceId == -1)
			resourceId = TaskChapter.getDailyTaskId(type);
	}
	
	public String getName()
	{
		loadStrings();
		String[] information = UiUtils.getStringArray(resourceId);
		// Index 0 of the resource array is the name and index 1 the description.
		return information != null ? information[0] : null;
	}
	
	public String getDescription()
	{
		loadStrings();
		String[] information = UiUtils.getStringArray(resourceId);
		return information != null ? information[1] : null;
	}
	
	public int getTotalScore()
	{
		// Score 2 with maxCount 5 gives 10.
		return score * maxCount;
	}
	
	public void load(JSONObject data) throws JSONException
	{
		type = data.getInt("type");
		maxCount = data.getInt("maxCount");
		score = data.getInt("score");
		
		resourceId = -1;
	}
}
