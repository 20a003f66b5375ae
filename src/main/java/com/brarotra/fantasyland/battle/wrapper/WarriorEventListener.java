/*
 * Receives a warrior's events: start, finish, state changes, damage with its critical type and
 * whether it killed, hits, and spells added, cast or removed.
 */
package com.brarotra.fantasyland.battle.wrapper;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;

public interface WarriorEventListener
{
	void onStart();
	void onSpellAdded(SpellConfig spell);
	void onStateChanged(Warrior$State oldState, Warrior$State newState);
	void onDamaged(float damage, Warrior$CriticalType criticalType, boolean killed);
	void onSpellCast(int i);
	void onFinish();
	void onSpellRemoved(SpellConfig spell);

	void onHit();
}
