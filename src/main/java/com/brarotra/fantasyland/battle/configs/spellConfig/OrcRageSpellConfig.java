/*
 * Orc rage buff configs parsed from JSON. parseAll first stores the passed defaults in static
 * fields, which the constructor copies into primary and secondary. It then reads each "v" object's
 * value, crit odds and time into value, criOdds and the inherited duration. Because the defaults
 * are static, each parseAll call changes them for every OrcRageSpellConfig built afterwards.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrcRageSpellConfig extends BuffSpellConfig
{
	public float value;
	public float criOdds;
	
	public static float defaultValue = 0.0f;
	public static float defaultCriOdds = 0.0f;
	
	public OrcRageSpellConfig(int level, int index)
	{
		super(level, index);
		spellType = SpellConfig.SpellType.orc_rage;
		secondary = defaultCriOdds;
		primary = defaultValue;
	}

	public static SpellConfig[] parseAll(int level, float defaultValueIn, float defaultCriOddsIn, JSONArray json)
			throws JSONException
	{
		defaultValue = defaultValueIn;
		defaultCriOdds = defaultCriOddsIn;
		SpellConfig[] spellConfigs = new SpellConfig[json.length()];
		for (int i = 0; i < json.length(); i++)
		{
			JSONObject jsonObject = json.getJSONObject(i).getJSONObject("v");
			// Missing keys become NaN through optDouble rather than failing.
			float v = (float)jsonObject.optDouble("v");
			float criOdds = (float)jsonObject.optDouble("cri_odds");
			float duration = (float)jsonObject.optDouble("time");
			
			OrcRageSpellConfig spellConfig = new OrcRageSpellConfig(level, i);
			spellConfig.setValues(v, criOdds, duration);
			spellConfigs[i] = spellConfig;
		}
		return spellConfigs;
	}
	
	public void setValues(float v, float criOdds, float time)
	{
		value = v;
		this.criOdds = criOdds;
		this.duration = time;
	}

}
