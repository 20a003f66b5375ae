/*
 * Holds one ability level's number, its abilities and a state code; setAbilities sets abilities
 * and state together, and isLocked treats state -2 as locked.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.warriors.Ability;

public class AbilityLevel
{
	private final int level;
	private int state;
	public Ability[] abilities;

	public AbilityLevel(int level)
	{
		this.level = level;
	}

	public int getLevel()
	{
		return this.level;
	}

	public void setAbilities(Ability[] abilities, int state)
	{
		this.abilities = abilities;
		this.state = state;
	}

	public int getState()
	{
		return state;
	}

	public boolean isLocked()
	{
		return state == -2;
	}
}
