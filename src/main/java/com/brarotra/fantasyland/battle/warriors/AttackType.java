package com.brarotra.fantasyland.battle.warriors;

/**
 * Attack classes; the config's attack/armor rate table is read by ordinal, so the order matters.
 */
public enum AttackType
{
	normal,
	sting,
	magic,
	hero;
}
