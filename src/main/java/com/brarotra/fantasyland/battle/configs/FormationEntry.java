/*
 * Pairs a count with formation bonuses; the no-argument constructor leaves count at 0 and builds
 * TechBonuses with 900.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.armys.TechBonuses;

public class FormationEntry
{
	private int count;
	private TechBonuses formation;

	public FormationEntry()
	{
		formation = new TechBonuses(900);
	}

	public FormationEntry(int count, TechBonuses formation)
	{
		this.count = count;
		this.formation = formation;
	}

	public TechBonuses getFormation()
	{
		return formation;
	}

	public int getCount()
	{
		return count;
	}
}
