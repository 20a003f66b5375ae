/*
 * Builds spell configs that ban one randomly picked enemy hero from a kind of effect for a set
 * time. loadConfigs turns each array entry's "v" object into one config with its array position as
 * index, and setBan stores the ban kind and time on it. When cast, applyEffect picks a hero from
 * the enemy army's hero list, applies the ban and notifies that hero's listener. hasValidTarget
 * allows casting only while the enemy army has heroes.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.battle.warriors.Warrior;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpellBanHeroConfig extends SpellConfig
{
	/**
	 * Left at null and 0 by the constructor; setBan fills them after construction.
	 */
	public BanType banType;
	public float time;
	
	public static enum BanType
	{
		magicBuff,
		healthItem,
	}
	public SpellBanHeroConfig(int lvl, int idx, float dur)
	{
		super(lvl, idx, dur);
		spellType = SpellType.banHero;
	}
	
	/**
	 * Each array entry yields one config, indexed by its position, and all entries share the same
	 * level and duration.
	 */
	public static SpellConfig[] loadConfigs(int lvl, float dur, JSONArray arr) throws JSONException
	{
		SpellConfig[] configs = new SpellConfig[arr.length()];
		
		for (int i = 0; i < arr.length(); i++)
		{
			JSONObject v = arr.getJSONObject(i).getJSONObject("v");
			// The "t" string must match a BanType constant name exactly, or valueOf throws
			// IllegalArgumentException.
			BanType banType = BanType.valueOf(v.getString("t"));
			// optDouble with no fallback gives NaN when "time" is absent, so the ban time becomes
			// NaN.
			float banTime = (float)v.optDouble("time");
			
			SpellBanHeroConfig spellConfig = new SpellBanHeroConfig(lvl, i, dur);
			spellConfig.setBan(banType, banTime);
			configs[i] = spellConfig;
		}
		
		return configs;
	}
	
	public void setBan(BanType banType, float time)
	{
		this.banType = banType;
		this.time = time;
	}
	
	@Override
	public void applyEffect(Warrior caster, float x, float y)
	{
		ArrayList warriors = caster.getEnemyArmy().getHeroes();
		if (warriors.size() > 0)
		{
			// The cast requires every entry in the enemy hero list to be an AbilityWarrior, or
			// ClassCastException is thrown.
			AbilityWarrior warrior = (AbilityWarrior) warriors.get(caster.getRandom().nextIntUpTo(warriors.size()));
			warrior.applyBan(banType, time);
			if (warrior.getListener() != null)
				warrior.getListener().onSpellAdded(this);
		}
	}

	@Override
	public boolean hasValidTarget(Warrior caster)
	{
		return !caster.getEnemyArmy().hasNoHeroes();
	}
}
