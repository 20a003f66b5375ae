/*
 * Holds the state every weapon shares: owner, position in battle-local coordinates, a finished
 * flag and the set of warriors already hit. Subclasses call attach, directly or through setup,
 * before use. They then advance themselves in update and call addHit, so each warrior is affected
 * at most once per attach.
 */
package com.brarotra.fantasyland.battle.weapon;

import com.brarotra.fantasyland.battle.wrapper.Callback;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.battle.warriors.Warrior;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseWeapon
{
	protected Warrior owner;

	protected WeaponWrapper tracker;

	protected boolean finished;

	protected float originX, originY;

	protected Callback source;
	
	/**
	 * Raw set that relies on Warrior equality. attach clears it, so a reused weapon can hit the
	 * same warriors again.
	 */
	protected Set hitWarriors = new HashSet();

	public abstract int getWeaponId();

	public abstract void update(float t);

	public void setSource(Callback callback)
	{
		source = callback;
	}

	public void attach(Warrior warrior)
	{
		owner = warrior;
		finished = false;
		hitWarriors.clear();
	}

	public void finish()
	{
		finished = true;
	}
	
	// Records the hit; returns false if this warrior was already hit by this weapon.
	protected boolean addHit(Warrior target)
	{
		if (hitWarriors.contains(target))
			return false;
		
		hitWarriors.add(target);
		return true;
	}

	public boolean isFinished()
	{
		return finished;
	}

	public Warrior getOwner()
	{
		return owner;
	}

	/**
	 * The stored origin is converted through the owner's battle manager, so an owner must be
	 * attached first.
	 */
	public float getOriginX()
	{
		return owner.getBattleManager().toWorldX(originX);
	}

	public float getOriginY()
	{
		return owner.getBattleManager().toRightX(originY);
	}

	public float getDelay()
	{
		return 0;
	}

	public WeaponWrapper getTracker()
	{
		// Created lazily on first request, then the same wrapper is returned each time.
		if (tracker == null)
			tracker = new WeaponWrapper(this);
		return tracker;
	}

	public WarriorWrapper getBattle()
	{
		return owner.getWrapper();
	}
}
