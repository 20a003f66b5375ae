package com.brarotra.fantasyland.data;

import org.json.JSONObject;

/**
 * One row of the monument boards (reputation, arena and hero boards): the player's summary plus
 * the values each board shows.
 */
public class MonumentRanking extends UserAccount.DraftInfo
{
	private static final long serialVersionUID = 1L;

	public int level_rank;

	public int reputation;

	public int win;

	public int score;

	public int heroLevel;

	@Override
	public void parseJson(JSONObject json)
	{
		super.parseJson(json);
		level_rank = json.optInt("level_rank", level);
		reputation = json.optInt("repu", 0);
		win = json.optInt("win", 0);
		score = json.optInt("score", 0);
		heroLevel = json.optInt("hero_lv", 0);
	}
}
