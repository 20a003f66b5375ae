/*
 * Base for buff spells: passes 0.0f as the third SpellConfig argument, does nothing in
 * applyEffect, and checks spellType against orc_rage or sparda_heart. Subclasses set primary and
 * secondary.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.warriors.Warrior;

public class BuffSpellConfig extends SpellConfig
{
	public float primary;
	public float secondary;
	
	public BuffSpellConfig(int level, int index)
	{
		super(level, index, 0.0f);
	}

	@Override
	public void applyEffect(Warrior owner, float param1, float param2)
	{
		
	}
	
	public boolean isOrcRage()
	{
		return spellType.equals(SpellConfig.SpellType.orc_rage);
	}

	public boolean isSpardaHeart()
	{
		return spellType.equals(SpellConfig.SpellType.sparda_heart);
	}
	
}
