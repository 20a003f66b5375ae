/*
 * Callbacks for a weapon's lifecycle: enter, exit, reset, and the attachment of a weapon or
 * warrior wrapper.
 */
package com.brarotra.fantasyland.battle.wrapper;

public interface WeaponListener
{
	void onEnter();
	void onWeaponAttached(WeaponWrapper weapon);
	void onWarriorAttached(WarriorWrapper warrior);
	void onExit();
	void onReset();
}
