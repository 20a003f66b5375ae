/*
 * Heals the least healthy warriors of the owner's army. applyEffect gathers candidates from every
 * front line, skipping dying, finished, invulnerable, follower and not-alive warriors. When there
 * are more than count candidates, it first sorts them by ascending hp ratio so the weakest come
 * first. applyToTargets then gives each chosen warrior an instant hp change and a regen of hpSec
 * over time, and notifies its listener. parseAll builds one config per JSON element.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Restores hp of the weakest warriors in the owner's army, limited by count
public class WeakSpellConfig extends SpellConfig
{
	public int hp, hpSec;
	public float time;
	public int count;
	private static Comparator comparator;
	
	static
	{
		comparator = new WarriorComparator();
	}
	
	
	public WeakSpellConfig(int level, int index, float  time)
	{
		super(level, index, time);
		spellType = SpellConfig.SpellType.hpForWeak;
	}
	
	private void applyToTargets(final Warrior owner, final List<Warrior> warriors)
	{
		// Stops after min(count, size) warriors; for example, count 2 with five sorted candidates
		// heals the two lowest hp ratios. The counter is checked after healing, so with count 0
		// the first warrior is still processed.
		int paramNum = Math.min(count, warriors.size());
		int i = 0;
		for (Warrior warrior : warriors)
		{
			warrior.changeHp(hp);
			warrior.regen(time, hpSec);
			
			WarriorEventListener listener = warrior.getListener();
			if (listener != null)
			{
				listener.onSpellAdded(this);			
			}
			
			if (++i >= paramNum)
				break;
		}
		
		// Empties the passed list after use; applyEffect always passes a freshly built local list.
		warriors.clear();
	}
	
	
	public static SpellConfig[] parseAll(int level, float duration, JSONArray json) throws JSONException
	{
		SpellConfig[] spellConfigs = new SpellConfig[json.length()];
		for (int i = 0; i < json.length(); i++)
		{
			JSONObject jsonObject = json.getJSONObject(i).getJSONObject("v");
			int hp = jsonObject.getInt("hp");
			int hpSec = jsonObject.getInt("hpSec");
			float time = (float)jsonObject.optDouble("time");
			// optInt gives 0 when "count" is absent, while "hp" and "hpSec" are required.
			int count = jsonObject.optInt("count");
			WeakSpellConfig spellConfig = new WeakSpellConfig(level, i, duration);
			spellConfig.setValues(hp, hpSec, time, count);
			spellConfigs[i] = spellConfig;
		}
		return spellConfigs;
	}
	
	public void setValues(int hp, int hpSec, float time, int count)
	{
		this.hp = hp;
		this.hpSec = hpSec;
		this.time = time;
		this.count = count;
	}
	
	@Override
	public void applyEffect(Warrior owner, float param1, float param2)
	{
		Army army = owner.getArmy();
		
		List<Warrior> warriors = new ArrayList<Warrior>();
		ObjectList[] warriorLines = army.getFrontLines();
		for (int i = 0; i < warriorLines.length; i++)
		{
			ObjectList warriorLine = warriorLines[i];
			for (int j = 0; j < warriorLine.size(); j++)
			{
				Warrior warrior = (Warrior) warriorLine.get(j);
				if (warrior.isDying() || warrior.isFinished() || warrior.isInvulnerable()
						 || warrior.isFollower() || !warrior.isAlive())
					continue;
				
				warriors.add(warrior);
			}
		}
		
		// All in range
		if (warriors.size() <= count)
		{
			applyToTargets(owner, warriors);
			return;
		}

		// Constraint the number
		Collections.sort(warriors, comparator);
		applyToTargets(owner, warriors);
	}
}
