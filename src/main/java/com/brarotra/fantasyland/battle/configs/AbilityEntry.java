/*
 * Pairs a fixed index with an Ability that setAbility replaces as a whole; getAbility returns null
 * until setAbility has run at least once.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.warriors.Ability;

public class AbilityEntry
{
	private final int index;
	private Ability ability;

	public AbilityEntry(int index)
	{
		this.index = index;
	}

	public Ability getAbility()
	{
		return ability;
	}

	public void setAbility(com.brarotra.fantasyland.battle.warriors.Ability$Type type, float value)
	{
		this.ability = new Ability(type, value);
	}

	public int getIndex()
	{
		return this.index;
	}
}
