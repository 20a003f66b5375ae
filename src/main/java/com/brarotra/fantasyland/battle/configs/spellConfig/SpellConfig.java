/*
 * Base for spell configs, holding the level, the index within the level's config array, the
 * duration and a spell type set by each subclass. It supplies default or empty versions of the
 * SkillEffect hooks for subclasses to override. findTargetPoint gives subclasses an aim point from
 * the enemy army, or a random field point when no enemy is alive.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.configs.SkillConfig.TargetType;
import com.brarotra.fantasyland.battle.configs.SkillEffect;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public abstract class SpellConfig implements SkillEffect
{
	public static enum SpellType
	{
		common,
		call,
		hpForWeak,
		banHero,
		orc_rage,		
		sparda_heart,
		witch_voilence,
	}
	
	/**
	 * Subclass constructors set this after super; isSpecialSpell switches on it, so it must be set
	 * first.
	 */
	public SpellType spellType;
	private int level;
	private int index;
	/**
	 * Public so subclasses such as SpellCommonConfig.configure can replace it after construction.
	 */
	public float duration;
	
	public SpellConfig(int lvl, int idx, float dur)
	{
		level = lvl;
		index = idx;
		this.duration = dur;
	}
	
	@Override
	public TargetType getTargetType()
	{
		return TargetType.enemy;
	}
	
	public FloatPair findTargetPoint(Warrior caster)
	{
		FloatPair point = new FloatPair();
		// The fallback x starts at the caster army's base line and adds a random amount up to the
		// distance to the parent army's base line.
		Warrior target = caster.getEnemyArmy().findAliveWarrior();
		if (target != null)
		{
			point.x = target.getPosX();
			point.y = target.getPosY();
		}
		else
		{
			float ownLine = caster.getArmy().getBaseLine();
			float enemyLine = caster.getArmy().getParentArmy().getBaseLine();
			point.x = ownLine + caster.getRandom().nextFloatUpTo(enemyLine - ownLine);
			point.y = caster.getRandom().nextFloatUpTo(caster.getBattleManager().getColumnCount());
		}
		
		return point;
	}
	
	@Override
	public void applyAbility(Warrior caster, Ability ability) { }
	public void applyTo(Warrior caster, Warrior target, float percentage) { }
	@Override
	public boolean canApply(Warrior target) { return false; }
	
	public boolean isInstant() { return true; }
	
	public boolean isSpecialSpell() 
	{ 
		switch (spellType)
		{
		// Only these three spell types count as special.
		case orc_rage:
		case sparda_heart:
		case witch_voilence:
			return true;
		}
		
		return false;
	}
	
	/**
	 * Defaults: any caster has a valid target and the range is 0.
	 */
	public boolean hasValidTarget(Warrior caster) { return true;}
	public float getRange() { return 0;}
	
	public int getLevel()
	{
		return level;
	}
	
	public int getIndex()
	{
		return index;
	}
}
