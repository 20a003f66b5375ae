/*
 * Per-weapon launch settings read by spell weapons: speed and arcing by ArcWeapon, delay by
 * TimedWeapon, and hitType by ArcWeapon, which defaults to hitting on arrival.
 */
package com.brarotra.fantasyland.battle.weapon;

import com.brarotra.fantasyland.battle.weapon.BattleWeaponConfig.HitType;

public class WeaponSpec
{
	public float speed;
	
	public boolean arcing;
	
	public int weaponId;
	
	public HitType hitType = HitType.hitOnTarget;
	
	public float delay;

	public WeaponSpec(int id)
	{
		weaponId = id;
	}
	
	/**
	 * Zero speed counts as unset.
	 */
	public boolean hasSpeed()
	{
		return speed != 0;
	}
}
