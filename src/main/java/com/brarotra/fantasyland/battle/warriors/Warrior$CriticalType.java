package com.brarotra.fantasyland.battle.warriors;

/**
 * Declaration order fixes the ordinals: kNone is 0 and kNormal is 1.
 */
public enum Warrior$CriticalType {
		kNone,
		kNormal
	}
