package com.brarotra.fantasyland.battle.configs;

/**
 * Buffs an alliance-war node or unit can carry. The ordinal is the value stored in configs ("ty")
 * and sent over the wire, so the order must not change.
 */
public enum BuffType
{
	Empty,
	Hp,
	Attack,
	HeroHp,
	HeroAttack,
	RandomGood,
	RandomBad,
	Random,
	Bomb,
	Transfer,
	Heal,
	NPCFriend,
	NPCWorld,
	NPCEnemy;
}
