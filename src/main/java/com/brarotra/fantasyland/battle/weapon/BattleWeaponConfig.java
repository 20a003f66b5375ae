/*
 * Hit modes for weapons: strike once on arrival, or check for hits on every update while moving.
 */
package com.brarotra.fantasyland.battle.weapon;

public class BattleWeaponConfig
{
	public enum HitType
	{
		hitOnTarget, hitWhenTouch,
	}
}
