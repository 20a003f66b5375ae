/*
 * A damage effect whose value is the source's maximum hit instead of the configured amount; apply
 * and canApply come from DamageEffect.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

final class AttackDamageEffect extends DamageEffect
{
	@Override
	public float getValue(SkillConfig config, Warrior source, Warrior target)
	{
		return source.getMaxHit();
	}
}
