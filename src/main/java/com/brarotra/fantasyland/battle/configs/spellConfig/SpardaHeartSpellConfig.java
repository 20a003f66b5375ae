/*
 * Sparda heart buff configs parsed from JSON. parseAll stores the passed default in a static field
 * that the constructor copies into primary, so it is set before any config is built. It then reads
 * attack, attack speed, speed and time from each element's "v" object, each NaN when absent. Time
 * is stored in duration2, and the inherited duration is left untouched here.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpardaHeartSpellConfig extends BuffSpellConfig
{
	public float attack;
	public float atkSpeed;
	public float speed;
	public float duration2;
	
	/**
	 * Shared by all instances and overwritten by each parseAll call.
	 */
	public static float defaultValue = 0.0f;
	
	public SpardaHeartSpellConfig(int level, int index)
	{
		super(level, index);
		spellType = SpellConfig.SpellType.sparda_heart;
		primary = defaultValue;
	}
	
	public static SpellConfig[] parseAll(int level, float defaultValueIn, JSONArray json)
			throws JSONException
	{
		defaultValue = defaultValueIn;
		SpellConfig[] spellConfigs = new SpellConfig[json.length()];
		for (int i = 0; i < json.length(); i++)
		{
			JSONObject jsonObject = json.getJSONObject(i).getJSONObject("v");

			float attack = (float)jsonObject.optDouble("attack");
			float atkSpeed = (float)jsonObject.optDouble("atk_spd");
			float speed = (float)jsonObject.optDouble("speed");
			float duration = (float)jsonObject.optDouble("time");

			SpardaHeartSpellConfig spellConfig = new SpardaHeartSpellConfig(level, i);
			spellConfig.setValues(attack, atkSpeed, speed, duration);
			spellConfigs[i] = spellConfig;
		}
		return spellConfigs;
	}
	
	public void setValues(float attack, float atkSpeed, float speed, float duration2)
	{
		this.attack = attack;
		this.atkSpeed = atkSpeed;
		this.speed = speed;
		this.duration2 = duration2;
	}

}
