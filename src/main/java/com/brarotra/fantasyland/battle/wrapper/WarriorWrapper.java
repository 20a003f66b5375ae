/*
 * Exposes one Warrior through forwarding calls, converting positions between caller coordinates
 * and the BattleManager's unit space. Several accessors read the same warrior value and so always
 * agree: getRow and getLaneIndex, getLevel and getUnitGroup, getWarrior and getInfo, getUnit and
 * getArmyUnit, getSpell and getSpellId. isFlipped and isMine both return a flag that is fixed at
 * construction.
 */
package com.brarotra.fantasyland.battle.wrapper;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.items.GlobalType;

public class WarriorWrapper
{
	private Warrior warrior;
	private BattleManager battleManager;
	private boolean flipped;
	
	public WarriorWrapper(Warrior warrior)
	{
		this.warrior = warrior;
		this.battleManager = warrior.getBattleManager();
		// Computed once as mirrored XOR player side, so a player-side warrior in a mirrored battle
		// is not flipped; later changes to either input are not seen here.
		this.flipped = battleManager.isMirrored() ^ warrior.isPlayerSide();
	}
	
	public boolean isFlipped()
	{
		return flipped;
	}
	
	public ArmyUnit getUnit()
	{
		return warrior.getProfile();
	}
	
	/**
	 * Same value as getTier, whose comment gives its range.
	 */
	public int getMagicType()
	{
		return warrior.getMagicType();
	}
	
	public int getLaneIndex()
	{
		return warrior.getGridY();
	}

	public float getAttackSpeed()
	{
		return warrior.getSpeedMultiplier();
	}
	
	public float getMoveSpeed()
	{
		return warrior.getEffectiveAttackSpeed();
	}
	
	public float getMaxHp()
	{
		return warrior.getMaxHp();
	}
	
	public Warrior getWarrior()
	{
		return warrior;
	}
	
	public int getLevel()
	{
		return warrior.getKindId();
	}
	
	public ArmySlot getArmy()
	{
		return warrior.getArmySlot();
	}
	
	public boolean isStunned()
	{
		return warrior.isStunned();
	}

	public boolean isCharging()
	{
		return warrior.isRushing();
	}

	public int getType()
	{
		return warrior.getConfigId();
	}
	
	public void setPosX(float x)
	{
		warrior.setPosXFromUnit(x);
	}
	
	public void moveTo(float x, float y)
	{
		setPosX(x);
		setPosY(y);
	}
	
	public void setListener(WarriorEventListener listener)
	{
		warrior.setListener(listener);
	}
	
	public int getUnitGroup()
	{
		return warrior.getKindId();
	}

	/**
	 * The soldier-magic type applied to the warrior (0 for none, 1 to 5 otherwise); it picks the
	 * spine tint variant.
	 */
	public int getTier()
	{
		return warrior.getMagicType();
	}
	
	public void setPosY(float y)
	{
		warrior.setPosYFromRight(y);
	}
	
	/**
	 * x goes through toUnit and y through fromRightX before containsPoint, so callers pass their
	 * own coordinates, not unit space.
	 */
	public boolean canReach(float x, float y)
	{
		float tx = battleManager.toUnit(x);
		float ty = battleManager.fromRightX(y);
		return warrior.containsPoint(tx, ty);
	}
	
	public AttackType getAttackType()
	{
		return warrior.getAttackType();
	}

	/**
	 * Converts the point as canReach does, measures in unit space, then converts the distance back
	 * with toDistance.
	 */
	public float getDistance(float x, float y)
	{
		float tx = battleManager.toUnit(x);
		float ty = battleManager.fromRightX(y);
		float distanceUnit = warrior.distanceTo(tx, ty);
		return battleManager.toDistance(distanceUnit);
	}
	
	public ArmorType getArmorType()
	{
		return warrior.getArmorType();
	}
	
	public boolean isSilenced()
	{
		return warrior.isSilenced();
	}

	public boolean isRooted()
	{
		return warrior.isRooted();
	}
	
	public boolean isBurning()
	{
		return warrior.isBurning();
	}

	public boolean isInvulnerable()
	{
		return warrior.isInvulnerable();
	}

	/**
	 * Reads isFinished, the same value isHidden uses.
	 */
	public boolean isRetreating()
	{
		return warrior.isFinished();
	}
	
	/**
	 * True for either of the two civilian config ids; TargetFinder's nearest-enemy search skips
	 * such warriors.
	 */
	public boolean isCivilian()
	{
		return warrior.getConfigId() == GlobalType.civilian.getId() || warrior.getConfigId() == GlobalType.civilian2.getId();
	}
	
	public boolean isDead()
	{
		return warrior.isDead();
	}
	
	public float getWorldX()
	{
		return warrior.getWorldX();
	}
	
	public float getWorldY()
	{
		return warrior.getWorldY();
	}
	
	/**
	 * The horizontal reach, which TargetFinder also uses as the starting horizontal limit of a
	 * search.
	 */
	public float getAttackRange()
	{
		return warrior.getReachX();
	}

	public float getAttackCooldown()
	{
		return warrior.getCooldownScale();
	}

	public float getCritChance()
	{
		return warrior.getCritChance();
	}

	public float getMorale()
	{
		return warrior.getWorldY();
	}
	
	public float getHpRatio()
	{
		return warrior.getHpRatio();
	}
	
	public float getHp()
	{
		return warrior.getHp();
	}
	
	public boolean isAlive()
	{
		return warrior.isAlive();
	}
	
	public boolean isDying()
	{
		return warrior.isDying();
	}
	
	/**
	 * Reads the same isDead value as isDead.
	 */
	public boolean isRemoved()
	{
		return warrior.isDead();
	}
	
	public Warrior$State getWarriorState()
	{
		return warrior.getState();
	}

	public boolean isMoving()
	{
		return warrior.isMoving();
	}

	public boolean isAttacking()
	{
		return warrior.isAttacking();
	}
	
	public int getSpellId()
	{
		return warrior.getCastingSpellId();
	}

	public ArmyUnit getArmyUnit()
	{
		return warrior.getProfile();
	}

	public Warrior getInfo()
	{
		return warrior;
	}

	public int getColumn()
	{
		return warrior.getGridX();
	}

	public int getRow()
	{
		return warrior.getGridY();
	}

	/**
	 * Width and height in grid cells.
	 */
	public int getWidth()
	{
		return warrior.getSizeX();
	}

	public int getHeight()
	{
		return warrior.getSizeY();
	}

	/**
	 * Width and height on screen.
	 */
	public float getBoundWidth()
	{
		return warrior.getWidth();
	}

	public float getBoundHeight()
	{
		return warrior.getHeight();
	}

	/**
	 * Shown as the viewer's own side: the player side, or the other side of a mirrored battle.
	 */
	public boolean isMine()
	{
		return flipped;
	}

	public boolean isHero()
	{
		return warrior.isHero();
	}

	public boolean isWall()
	{
		return warrior.isWall();
	}

	public boolean isTrap()
	{
		return warrior.isTrap();
	}

	/**
	 * Blocks stand in the way of both sides.
	 */
	public boolean isObstacle()
	{
		return warrior.isBlock();
	}

	/**
	 * Walls, traps and blocks never move.
	 */
	public boolean isStatic()
	{
		return warrior.isWall() || warrior.isTrap() || warrior.isBlock();
	}

	/**
	 * A warrior that has left the fight is no longer shown.
	 */
	public boolean isHidden()
	{
		return warrior.isFinished();
	}

	public boolean isActive()
	{
		return warrior.isActive();
	}

	public int getSpell()
	{
		return warrior.getCastingSpellId();
	}

	/**
	 * Exploding units burst apart when they die instead of playing the death animation.
	 */
	public boolean hasSpecialDeath()
	{
		return warrior.hasExplosion();
	}

	/**
	 * Only units with a run attack charge, and their charge leaves after-images.
	 */
	public boolean hasAfterImage()
	{
		return warrior.hasRunAttack();
	}

	public boolean isStatusBarVisible()
	{
		return warrior.isAlive();
	}

	/**
	 * Soldiers carry a level; getLevel gives its index.
	 */
	public boolean hasLevel()
	{
		return warrior.isSoldier();
	}

	/**
	 * Block and trap units, which are placed apart from the troops.
	 */
	public boolean isSpecialUnit()
	{
		return warrior.isBlock() || warrior.isTrap();
	}
}
