/*
 * Deals the value as damage from source to target, passing the config's piercing flag; only
 * living, non-invulnerable targets qualify, and apply skips a null target.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

class DamageEffect extends SkillEffect
{
	@Override
	public void apply(SkillConfig config, Warrior source, Warrior target, float value)
	{
		if (target != null)
		{
			target.dealDamage(source, value, config.isPiercing());
		}
	}
	
	@Override
	public boolean canApply(Warrior target)
	{
		return target.isAlive() && !target.isInvulnerable();
	}
}
