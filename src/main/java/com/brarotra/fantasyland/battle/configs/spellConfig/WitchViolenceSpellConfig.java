/*
 * Witch violence buff configs parsed from JSON, one per array element, indexed by position. Each
 * element's "v" object supplies value from "v", the inherited duration from "cd" and duration3
 * from "time"; absent keys give NaN. Unlike the other buffs, primary and secondary are not set
 * here.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WitchViolenceSpellConfig extends BuffSpellConfig
{
	public float value;
	public float duration3;
	
	public WitchViolenceSpellConfig(int level, int index)
	{
		super(level, index);
		spellType = SpellConfig.SpellType.witch_voilence;
	}
	
	public static SpellConfig[] parseAll(int level, JSONArray json) throws JSONException
	{
		SpellConfig[] spellConfigs = new SpellConfig[json.length()];
		for (int i = 0; i < json.length(); i++)
		{
			JSONObject jsonObject = json.getJSONObject(i).getJSONObject("v");

			float value = (float)jsonObject.optDouble("v");
			float duration = (float)jsonObject.optDouble("cd");
			float duration3 = (float)jsonObject.optDouble("time");

			WitchViolenceSpellConfig spellConfig = new WitchViolenceSpellConfig(level, i);
			// Argument order follows setValues (duration, value, duration3), not the order the
			// keys are read.
			spellConfig.setValues(duration, value, duration3);
			spellConfigs[i] = spellConfig;
		}
		return spellConfigs;
	}
	
	public void setValues(float duration, float value, float duration3)
	{
		this.duration = duration;
		this.value = value;
		this.duration3 = duration3;
	}
}
