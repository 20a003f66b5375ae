/*
 * Deals damage scaled to the target's maximum hp, using the config's piercing flag; an amount of
 * 0.2 on a 500-hp target deals 100. canApply allows any target.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

class ExplosionEffect extends SkillEffect
{
	@Override
	public float getValue(SkillConfig config, Warrior source, Warrior target)
	{
		return target.getMaxHp() * config.getAmount();
	}
	
	@Override
	public void apply(SkillConfig config, Warrior source, Warrior target, float value)
	{
		if (target != null)
		{
			target.dealDamage(source, value, config.isPiercing());
		}
	}
}
