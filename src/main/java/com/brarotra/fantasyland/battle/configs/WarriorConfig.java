/*
 * Describes one warrior type: its category, grid size, movement, combat stats, damage scales,
 * targeting object and spells, plus static tuning values shared by all warriors. Configs come from
 * GameConfig's tables. The copy constructor and copy() give a separate instance whose scalar
 * fields can change freely, though the spells array and the targeting object stay shared with the
 * source. The category predicates call equals on category, so category must be set before any of
 * them run.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.configs.SkillConfig.TargetType;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.items.GlobalType;

public final class WarriorConfig
{
	public GlobalType globalType;
	public Category category;
	public int level;
	public int width, height;
	public float speed;
	public float attackTime = 1;
	/**
	 * Computed once from the default attackTime of 1, so this is 0.66; setting attackTime later
	 * does not change it.
	 */
	public float hitTime = attackTime * 0.66f;
	/**
	 * GameConfig records this as the wall id when the category is Wall.
	 */
	public int configId;
	public ArmorType armorType;
	public AttackType attackType;
	public float life;
	public float attackInterval;

	public float critChance, rangeX;
	public float rangeY;
	public float evasion;
	public float armor;
	public float accuracy, criticalScale, missScale, shootScale, frozenScale;
	public float violenceScale, blockScale, realScale;
	public float attack;
	public float faintScale;

	public float stoneScale;
	public float weakScale;

	public float resistScale;

	/**
	 * May be null; canTarget then returns false and getTargetType returns null.
	 */
	public SkillEffect targeting;
	public SpellConfig[] spells;
	public float spellTime;

	public WarriorConfig()
	{
	}

	/**
	 * A field-by-field copy; hitTime is copied rather than recomputed from attackTime, so the copy
	 * keeps the source's value.
	 */
	public WarriorConfig(WarriorConfig copy)
	{
		attackTime = copy.attackTime;
		hitTime = copy.hitTime;

		configId = copy.configId;
		globalType = copy.globalType;
		category = copy.category;
		level = copy.level;
		width = copy.width;
		height = copy.height;
		speed = copy.speed;
		armorType = copy.armorType;
		attackType = copy.attackType;
		life = copy.life;
		attackInterval = copy.attackInterval;
		armor = copy.armor;
		critChance = copy.critChance;
		rangeX = copy.rangeX;
		rangeY = copy.rangeY;
		evasion = copy.evasion;
		accuracy = copy.accuracy;
		criticalScale = copy.criticalScale;
		missScale = copy.missScale;
		shootScale = copy.shootScale;
		violenceScale = copy.violenceScale;
		blockScale = copy.blockScale;
		realScale = copy.realScale;

		frozenScale = copy.frozenScale;
		faintScale = copy.faintScale;

		stoneScale = copy.stoneScale;
		weakScale = copy.weakScale;

		resistScale = copy.resistScale;
		attack = copy.attack;
		// These are shared references: the copy and the source use the same targeting object and
		// spells array, so changing an element of spells affects both.
		targeting = copy.targeting;
		spells = copy.spells;
		spellTime = copy.spellTime;
	}

	public SkillExecutor getSkillTargeting()
	{
		// Null unless targeting is a SkillExecutor.
		return (targeting != null && targeting instanceof SkillExecutor) ? (SkillExecutor) targeting : null;
	}

	public void setGridSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public boolean canTarget(Warrior target)
	{
		return targeting != null ? targeting.canApply(target) : false;
	}

	public boolean isSoldier()
	{
		return category.equals(Category.Soldier);
	}

	public boolean isHero()
	{
		return category.equals(Category.Hero);
	}

	public boolean isWall()
	{
		return category.equals(Category.Wall);
	}

	public boolean isBlock()
	{
		return category.equals(Category.Block);
	}

	public boolean isTrap()
	{
		return category.equals(Category.Trap);
	}

	public boolean isSelfTargeted()
	{
		// Calling equals on the constant returns false, instead of throwing, when getTargetType
		// returns null.
		return TargetType.self.equals(getTargetType());
	}

	public TargetType getTargetType()
	{
		return targeting != null ? targeting.getTargetType() : null;
	}

	public WarriorConfig copy()
	{
		return new WarriorConfig(this);
	}
	
	/**
	 * These static fields are mutable and shared by every config, so assigning one changes it for
	 * all warriors at once; fields without an initializer start at 0.
	 */
	public static float walkSpeed = 8;
	public static float attackDelay = 3;
	public static float boltCooldown = 12;
	public static float soldierOnHeroRate;
	public static float faintDuration;
	public static float shieldCooldown = 10.5f;
	public static float poisonDuration;
	public static float rushDuration;
	
	public static float weakDuration;
	public static float frozenDuration;
	public static float frozenEffect;
	
	public static float stoneDuration;
	public static float weakEffect;
	
	public static com.brarotra.fantasyland.battle.weapon.WeaponStats defaultWeapon;
	public static com.brarotra.fantasyland.battle.weapon.WeaponStats secondWeapon;
	public static com.brarotra.fantasyland.battle.weapon.WeaponStats thirdWeapon;
	
	public static float throughArrowRate = 0.15f;
	public static float frozenHeroRate;
	public static float multipleAttackRate = 0.3f;
	public static float groupHealRate = 0.2f;
	public static float zombieDuration;
	public static float shieldLife = 0.3f;
	public static float damageShieldLife = 0.5f;
	public static float firegunScale = 3.0f;
	public static float fireRate = 0.5f;
	public static float iceDuration = 3.0f;
	public static float magnitude = 1.2f;
	
	public static float shootRate = 0.3f;
	public static float curseRate = 0.2f;
	public static float curseDuration = 2.0f;
	public static float damageShieldTime = 2.0f;
	public static float curseTime = 3.0f;
	/** How long a hit keeps a warrior in the hurting state, before effect scaling. */
	public static float HURT_TIME = 0.5f;
	/** How long the dying state lasts; the renderer fades the body out over the same second. */
	public static float DYING_TIME = 1.0f;

	/**
	 * Decides which of the category predicates returns true; GameConfig uses Wall to find the wall
	 * id.
	 */
	public enum Category
	{
		Soldier,
		Hero,
		Wall,
		Block,
		Trap,
		;
	}
}
