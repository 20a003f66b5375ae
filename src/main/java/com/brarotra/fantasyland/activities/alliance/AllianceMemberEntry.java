/*
 * Holds one alliance member's ranking row, filled from a server JSON object by readJson and turned
 * by buildCells into five table cells: name, level, kills, betrayals and score with its change.
 * isSelf compares the stored key with the current account from DataManager, so readJson has to run
 * first; before that key is null and the check returns false.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

public class AllianceMemberEntry
{
	public String key;
	public String name;
	public int level;
	public int kills;
	public int betrayals;
	public int score;
	public int delta;
	
	/**
	 * Builds text such as "120(+5)" for score 120 and delta 5, with the change in dark green. A
	 * delta of zero or below, such as -3, shows as "120(-3)" in brown, and 0 shows as "120(0)",
	 * then the result is converted from HTML.
	 */
	private CharSequence buildScoreText()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(score).append('(');
		if (delta > 0)
			sb.append(UiUtils.wrapDarkGreen("+" + delta));
		else
			sb.append(UiUtils.wrapBrown2(Integer.toString(delta)));
		sb.append(')');
		return com.brarotra.framework.ui.UiUtils.toHtml(sb.toString());
	}
	
	/**
	 * Keys that are missing fall back to the optString and optInt defaults, so a partial object
	 * still yields an entry.
	 */
	public void readJson(JSONObject jsonObj)
	{
		key = jsonObj.optString("key");
		name = jsonObj.optString("name");
		level = jsonObj.optInt("level");
		kills = jsonObj.optInt("kis");
		betrayals = jsonObj.optInt("bekis");
		score = jsonObj.optInt("score");
		delta = jsonObj.optInt("del");
	}
	
	public ButtonItem[] buildCells()
	{
		return new ButtonItem[]
		{
			new ButtonItem(R.style.TextEarth, name),
			new ButtonItem(R.style.TextEarth, Integer.toString(level + 1)),
			new ButtonItem(R.style.TextEarth, Integer.toString(kills)),
			new ButtonItem(R.style.TextEarth, Integer.toString(betrayals)),
			new ButtonItem(R.style.TextEarth, buildScoreText())
		};
	}
	
	public boolean isSelf()
	{
		return DataManager.instance.clearAccount().equals(key);
	}
}
