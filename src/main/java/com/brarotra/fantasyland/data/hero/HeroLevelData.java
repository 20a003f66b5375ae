/*
 * Parses one hero level block: level, xp and a tech list read from a flat array of id, value
 * pairs. techs stays null when tec is absent.
 */
package com.brarotra.fantasyland.data.hero;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeroLevelData {

	public int level;

	public int xp;

	public LinkedList<TechEntry> techs;

	public static HeroLevelData parse(JSONObject jsonObject) {
		if (jsonObject == null)
			return null;

		HeroLevelData levelData = new HeroLevelData();
		levelData.level = jsonObject.optInt("level");
		levelData.xp = jsonObject.optInt("xp");
		// Stored as flat (id, value) pairs
		JSONArray jsonArray = jsonObject.optJSONArray("tec");
		if (jsonArray != null) {
			levelData.techs = new LinkedList<>();
			// Steps by two, so [3,1.5,7,0.25] gives techs (3,1.5) and (7,0.25). An odd-length
			// array gives its last id a NaN value.
			for (int i = 0; i < jsonArray.length(); i += 2) {
				TechEntry entry = new TechEntry();
				entry.techId = jsonArray.optInt(i);
				entry.techValue = (float) jsonArray.optDouble(i + 1);
				levelData.techs.add(entry);
			}
		}

		return levelData;
	}
}
