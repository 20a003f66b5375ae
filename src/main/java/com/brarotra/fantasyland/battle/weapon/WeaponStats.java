/*
 * Plain holder of weapon stats. Only hitLimit and scale start at 1; the other numeric fields start
 * at zero.
 */
package com.brarotra.fantasyland.battle.weapon;

public class WeaponStats
{
	public float speed;
	
	public float spinSpeed;
	
	public float offsetX;
	
	public float offsetY;
	
	public int hitLimit;
	
	public float scale;
	
	public int weaponType;
	
	public WeaponStats(int weaponType)
	{
		hitLimit = 1;
		scale = 1;
		this.weaponType = weaponType;
	}
}
