/*
 * The base for skill behaviours. create maps an ability type to its effect and falls back to a
 * no-op, and isSpecial is true for exactly the five types create handles. By default the value is
 * the config's amount and any target qualifies. A new effect type needs an entry in both switches.
 */
package com.brarotra.fantasyland.battle.skill;

import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public abstract class SkillEffect
{
	public static SkillEffect create(Ability$Type type)
	{
		switch (type)
		{
		case attackSpeed:
			return new AttackSpeedEffect();
		case autoHp:
			return new AutoHpEffect();
		case damage:
			return new DamageEffect();
		case attackDamage:
			return new AttackDamageEffect();
		case explosion:
			return new ExplosionEffect();
		}

		return new NoOpEffect();
	}

	public static boolean isSpecial(Ability$Type type)
	{
		switch (type)
		{
		case attackSpeed:
		case autoHp:
		case damage:
		case attackDamage:
		case explosion:
			return true;
		}

		return false;
	}

	public float getValue(SkillConfig config, Warrior source, Warrior target)
	{
		return config.getAmount();
	}

	public abstract void apply(SkillConfig config, Warrior source, Warrior target, float value);

	public boolean canApply(Warrior target)
	{
		return true;
	}
}
