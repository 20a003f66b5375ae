/*
 * When run, it reads the "ranks" object from the map state, turns its "self" and "target" arrays
 * into AllianceMemberEntry arrays, and publishes them with the win flag and map mode before
 * posting dialog 393.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceMemberEntry;

import org.json.JSONArray;
import org.json.JSONObject;

class RankReportTask implements Runnable
{
	final LogicMap map;
	
	RankReportTask(LogicMap map)
	{
		this.map = map;
	}

	/**
	 * Builds one entry per element, in order, filling each through readJson.
	 */
	private AllianceMemberEntry[] parseUnits(JSONArray list)
	{
		int size = list.length();
		AllianceMemberEntry[] units = new AllianceMemberEntry[size];
		for (int i = 0; i < size; i++)
		{
			JSONObject json = list.optJSONObject(i);
			AllianceMemberEntry unit = new AllianceMemberEntry();
			unit.readJson(json);
			units[i] = unit;
		}
		return units;
	}

	@Override
    public void run()
    {
		// The map state must hold "ranks" with "self" and "target" arrays by the time this runs.
		JSONObject cache = map.state.optJSONObject("ranks");
		HandlerActivity.putValue("win", map.battlePlan.isWin());
		HandlerActivity.putValue("map", map.battlePlan.getMapMode());
		
		JSONArray list = cache.optJSONArray("self");
		AllianceMemberEntry[] units = parseUnits(list);
		HandlerActivity.putValue("self", units);
		
		list = cache.optJSONArray("target");
		units = parseUnits(list);
		HandlerActivity.putValue("target", units);
		
		HandlerActivity.postDialog(393);
    }
}
