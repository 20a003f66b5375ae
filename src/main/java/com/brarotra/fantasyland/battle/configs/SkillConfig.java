/*
 * Binds an ability to a target type and a piercing flag, and hands value, apply and canApply to a
 * SkillEffect chosen from the ability's type. setAbility is the only place that effect is built,
 * so changing the ability through it keeps the two in step. The no-argument constructor leaves
 * effect null, so setAbility or setTarget must run before computeValue, apply or canApply.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.skill.SkillEffect;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public class SkillConfig
{
	private Ability ability = new Ability(Ability$Type.unknown, 0f);
	private TargetType targetType = TargetType.enemy;
	private boolean piercing;
	private SkillEffect effect;

	public SkillConfig()
	{
	}

	public SkillConfig(Ability ability, TargetType targetType, boolean piercing)
	{
		this.targetType = targetType;
		this.piercing = piercing;
		setAbility(ability);
	}

	public float computeValue(Warrior source, Warrior target)
	{
		return effect.getValue(this, source, target);
	}

	public Ability$Type getType()
	{
		return ability.getType();
	}

	public void setTarget(TargetType targetType, Ability ability)
	{
		this.targetType = targetType;
		setAbility(ability);
	}

	public void setAbility(Ability ability)
	{
		this.ability = ability;
		// A new effect is built on every call; a type with no dedicated effect gets a no-op one.
		effect = com.brarotra.fantasyland.battle.skill.SkillEffect.create(getType());
	}

	public void apply(Warrior source, Warrior target, float value)
	{
		effect.apply(this, source, target, value);
	}

	public boolean canApply(Warrior warrior)
	{
		return effect.canApply(warrior);
	}

	public float getAmount()
	{
		return ability.getValue();
	}

	public TargetType getTargetType()
	{
		return targetType;
	}

	public boolean isPiercing()
	{
		return piercing;
	}

	public Ability getAbility()
	{
		return ability;
	}

	public enum TargetType
	{
		self,
		enemy,
		all,
	}
}
