/*
 * Builds summon spell configs from a JSON array and, when cast, asks the owner's army to summon
 * followers. parseAll makes one config per element, using its array position as the index and the
 * shared duration. Follower type, level and time come from the element's "v" object. applyEffect
 * passes those values to summonFollowers and notifies the owner's listener when one is set.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.warriors.Warrior;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Summons units into the owner's army
public class CallSpellConfig extends SpellConfig
{
	public int type;
	public int summonLevel;
	public float time;
	
	public CallSpellConfig(int level, int index, float time)
	{
		super(level, index, time);
		spellType = SpellConfig.SpellType.call;
	}
	
	public static SpellConfig[] parseAll(int level, float duration, JSONArray json) throws JSONException
	{
		SpellConfig[] spellConfigs = new SpellConfig[json.length()];
		for (int i = 0; i < json.length(); i++)
		{
			JSONObject jsonObject = json.getJSONObject(i).getJSONObject("v");
			int type = jsonObject.getInt("t");
			int summonLevel = jsonObject.getInt("level");
			// optDouble yields NaN when "time" is absent, so parsing continues; "t" and "level"
			// are required, and getInt throws JSONException without them.
			float time = (float)jsonObject.optDouble("time");
			CallSpellConfig spellConfig = new CallSpellConfig(level, i, duration);
			spellConfig.setValues(type, summonLevel, time);
			spellConfigs[i] = spellConfig;
		}
		return spellConfigs;
	}
	
	public void setValues(int type, int summonLevel, float time)
	{
		this.type = type;
		this.summonLevel = summonLevel;
		this.time = time;
	}
	
	@Override
	public void applyEffect(Warrior owner, float param1, float param2)
	{
		owner.getArmy().summonFollowers(owner, type, summonLevel, time);
		
		if (owner.getListener() != null)
		{
			owner.getListener().onSpellAdded(this);
		}
	}
}
