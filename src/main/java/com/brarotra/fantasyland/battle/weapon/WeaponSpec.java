package com.brarotra.fantasyland.battle.weapon;

import com.brarotra.fantasyland.battle.weapon.BattleWeaponConfig.HitType;

public class WeaponSpec
{
	public float flightTime;
	
	public boolean arcing;
	
	public int weaponId;
	
	public HitType hitType = HitType.hitOnTarget;
	
	public float speed;

	public WeaponSpec(int id)
	{
		weaponId = id;
	}
	
	/**
	 * Zero flight time counts as unset.
	 */
	public boolean hasFlightTime()
	{
		return flightTime != 0;
	}
}
