/*
 * Spell lifecycle states; Spell.update moves coolDown to ready.
 */
package com.brarotra.fantasyland.battle.warriors;

enum Spell$State {
		idle,
		coolDown,
		ready,
	}
