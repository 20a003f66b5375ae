/*
 * Outcome of a fight; begin sets unfinished before any result is known.
 */
package com.brarotra.fantasyland.battle.armys;

public enum BattleResult$FightResultType
{
	win, lose, retreat, unfinished,
}
