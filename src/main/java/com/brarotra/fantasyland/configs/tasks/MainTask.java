/*
 * Holds one main-quest entry read from JSON: its id, rewards, completion condition, and a progress
 * index that is set afterwards. The name, description and detail text are looked up lazily from
 * resource ids found by name from the task id, then cached until the next load. TaskConfig creates
 * each task, calls load, and then calls setProgress.
 */
package com.brarotra.fantasyland.configs.tasks;

import com.brarotra.atlas.AtlasIds;
import com.brarotra.atlas.StringResourceIds;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTask
{
	private int id;
	private int prefixId;
	private String[] names;
	private Reward[] rewards;
	private TaskCondition condition;
	
	private int progress;
	private String formaText;
	
	private String[] loadNames()
	{
		// A failed lookup leaves names null, so the lookup is tried again on every later call.
		if (names == null)
		{
			int retId = DataUtil.getIntField(AtlasIds.class, "str_task" + id);
			if (retId > 0)
				names = UiUtils.getStringArray(retId);
		}
		return names;
	}
	
	public int getId()
	{
		return id;
	}
	
	public void load(JSONObject data) throws JSONException
	{
		id = data.getInt("id");
		prefixId = data.optInt("prefixId");
		// Clearing both caches makes the text follow the new id when an object is loaded again.
		names = null;
		formaText = null;
		
		JSONArray array = data.getJSONArray("rewards");
		rewards = new Reward[array.length()];
		for (int i = 0; i < rewards.length; ++i)
		{
			JSONObject reward = array.getJSONObject(i);
			int type = reward.getInt("type");
			// Rewards of the mojo type are stored as coupon rewards, the same mapping TaskChest
			// applies.
			if (type == GlobalType.mojo.getId())
				type = GlobalType.coupon.getId();
			rewards[i] = new Reward(type, reward.getInt("count"));
		}
		
		condition = new TaskCondition();
		condition.load(data.getJSONObject("condition"));
	}
	
	public void setProgress(int progress)
	{
		this.progress = progress;
	}
	
	public String getName()
	{
		String[] str = loadNames();
		// The array holds the name, description and detail text at indices 0, 1 and 2; a shorter
		// array gives null for the parts it lacks.
		return str != null && str.length > 0 ? str[0] : null;
	}
	
	public String getDescription()
	{
		String[] str = loadNames();
		return str != null && str.length > 1 ? str[1] : null;
	}
	
	public String[] getDetailLines()
	{
		String[] str = loadNames();
		if (str != null && str.length > 2)
		{
			String detail = str[2];
			if (detail != null)
			{
				// The detail text becomes one entry per line, so "a\nb" gives [a, b].
				return detail.split("\n");
			}
		}
		return null;
	}
	
	public String getFormaText()
	{
		if (formaText == null)
		{
			int retId = DataUtil.getIntField(StringResourceIds.class, "forma_" + id);
			if (retId > 0)
				formaText = UiUtils.getString2(retId);
			else
				formaText = "";
		}
		
		return (formaText == null || formaText.equals("")) ? null : formaText;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Two tasks are equal when their ids match, whatever their other fields hold.
		return (obj instanceof MainTask) && id == ((MainTask) obj).id;
	}
	
	public Reward[] getRewards()
	{
		return rewards;
	}
	
	public TaskCondition getCondition()
	{
		return condition;
	}
	
	public boolean isConditionMet()
	{
		return condition.isSelectionTask();
	}
}
