package com.brarotra.fantasyland.battle.warriors;

/**
 * Armor classes; the config's attack/armor rate table is read by ordinal, so the order matters.
 */
public enum ArmorType
{
	none,
	light,
	heavy,
	hero;
}
