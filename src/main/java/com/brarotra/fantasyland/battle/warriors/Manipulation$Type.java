/*
 * Manipulation kinds; the ordinals are the encoded type codes, so reordering them changes
 * decoding.
 */
package com.brarotra.fantasyland.battle.warriors;

public  enum Manipulation$Type {
	TapSpell,
	DragSpell,
	Retreat,
	AutoSpell,
	Timeout
}
