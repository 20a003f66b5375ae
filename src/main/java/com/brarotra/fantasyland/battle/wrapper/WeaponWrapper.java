/*
 * Wraps a BaseWeapon for callers, forwarding its finish state, origin and delay, and resolving its
 * owner to that warrior's wrapper. The special flag is fixed at construction and is true when the
 * weapon is a TrajectoryWeapon.
 */
package com.brarotra.fantasyland.battle.wrapper;

import com.brarotra.fantasyland.battle.weapon.BaseWeapon;
import com.brarotra.fantasyland.battle.weapon.projectile.TrajectoryWeapon;

public class WeaponWrapper
{
	private BaseWeapon weapon;
	private boolean special;
	
	public WeaponWrapper(BaseWeapon weapon)
	{
		this.weapon = weapon;
		this.special = weapon instanceof TrajectoryWeapon ;
	}
	
	/**
	 * Finished once the wrapped weapon reports that it has finished.
	 */
	public boolean isFinished()
	{
		return weapon.isFinished();
	}
	
	public WarriorWrapper getOwner()
	{
		return weapon.getOwner().getWrapper();
	}
	
	public BaseWeapon getWeapon()
	{
		return weapon;
	}
	
	public float getOriginX()
	{
		return weapon.getOriginX();
	}
	
	public float getOriginY()
	{
		return weapon.getOriginY();
	}
	
	public float getDelay()
	{
		return weapon.getDelay();
	}

	public boolean isSpecial()
	{
		return special;
	}
}
