/*
 * Holds one level's bonuses as final fields fixed by the constructor and read back only through
 * getters; the class applies none of them itself.
 */
package com.brarotra.fantasyland.battle.configs;

/**
 * One soldier-magic level: hp, attack and armor grow by (1 + rate); miss and resist add flat
 * accuracy and reduction.
 */
public class LevelBonus
{
	private final int level;
	/**
	 * Under the class rule, an hpRate of 0.2 turns 1000 base hp into 1000 × 1.2 = 1200.
	 */
	private final float hpRate;
	private final float attackRate;
	private final float armorRate;
	private final float accuracyBonus;
	private final float reductionBonus;

	public LevelBonus(int level, float hpRate, float attackRate, float armorRate, float accuracyBonus, float reductionBonus)
	{
		this.level = level;
		this.hpRate = hpRate;
		this.attackRate = attackRate;
		this.armorRate = armorRate;
		this.accuracyBonus = accuracyBonus;
		this.reductionBonus = reductionBonus;
	}

	public int getLevel()
	{
		return level;
	}

	public float getHpRate()
	{
		return hpRate;
	}

	public float getAttackRate()
	{
		return attackRate;
	}

	public float getArmorRate()
	{
		return armorRate;
	}

	public float getAccuracyBonus()
	{
		return accuracyBonus;
	}

	public float getReductionBonus()
	{
		return reductionBonus;
	}
}
