/*
 * Changes the target's hp by the value, which is the source's maximum hit when the source is
 * self-targeted and the configured amount otherwise. Only damaged targets that are neither
 * invulnerable nor mirrored qualify, and apply skips a null target.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

final class AutoHpEffect extends SkillEffect
{
	@Override
	public float getValue(SkillConfig config, Warrior source, Warrior target)
	{
		return source.isSelfTarget() ? source.getMaxHit() : super.getValue(config, source, target);
	}

	@Override
	public void apply(SkillConfig config, Warrior source, Warrior target, float value)
	{
		if (target != null)
		{
			target.changeHp(value);
		}
	}
	
	@Override
	public boolean canApply(Warrior target)
	{
		return !target.isInvulnerable() && target.isDamaged() && !target.isMirrored();
	}
}
