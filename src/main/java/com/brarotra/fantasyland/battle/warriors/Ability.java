/*
 * Pairs an Ability$Type with a float value that can be changed after construction. isDebuff
 * classifies the type by a fixed list: the listed cases fall through to return true, and any other
 * type reaches default and returns false.
 */
package com.brarotra.fantasyland.battle.warriors;

public class Ability
{
	private Ability$Type type;
	private float value;
	
	public Ability(Ability$Type t, float v)
	{
		type = t;
		value = v;
	}
	
	public Ability$Type getType()
	{
		return type;
	}
	
	public void setValue(float v)
	{
		value = v;
	}
	
	public float getValue()
	{
		return value;
	}
	
	public boolean isDebuff()
	{
		switch (type) 
		{
			case frozen:
			case faint:
			case stone:
			case weak:
			case poision:
			case reduceSpeed:
			case runatt:
			case explosion:
			case antinormal:
			case antisting:
			case antimagic:
			case antihero:
			case crazy:
			case throughAttack:
			case throughIce:
			case multipleAttack:
			case poisonAttack:
			case doubleAttack:
			case groupheal:
			case boltArrow:
			case iceBomb:
			case angelShield:
			case firegun:
			case damageShield:
			case fever:
			case curse:
				return true;
		default:
			break;
		}
		return false;
	}
}
