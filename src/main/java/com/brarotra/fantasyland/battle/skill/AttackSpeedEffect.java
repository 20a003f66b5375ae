/*
 * Applies its value through the target's cleave, taking the source's maximum hit when the source
 * is self-targeted and the configured amount otherwise. Only attacking targets that are not
 * invulnerable, not self-targeted and not mirrored qualify, and apply skips a null target.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

final class AttackSpeedEffect extends SkillEffect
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
			target.cleave(source, value);
		}
	}

	@Override
	public boolean canApply(Warrior target)
	{
		return !target.isInvulnerable() && !target.isSelfTarget() && target.isAttacking() && !target.isMirrored();
	}
}
