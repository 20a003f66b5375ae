package com.brarotra.fantasyland.battle.warriors;

/**
 * Declaration order fixes each ordinal, so inserting a state shifts every later one.
 */
public enum Warrior$State {
		idling,
		waiting,
		moving,
		attacking,
		dying,
		dead,
		rushing,
		hurting,
		faint,
		stone,
		spelling,
		uniqueSpelling,
		win,
		lose;
	}
