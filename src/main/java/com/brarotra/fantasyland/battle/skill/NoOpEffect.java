/*
 * The fallback effect for ability types without their own effect; apply does nothing.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

final class NoOpEffect extends SkillEffect
{
	@Override
	public void apply(SkillConfig config, Warrior source, Warrior target, float value)
	{
	}
}
