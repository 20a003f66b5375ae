/*
 * Mutable float pair; Spell keeps pending cast parameters in one.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

public class FloatPair
{
	public float x, y;
}
