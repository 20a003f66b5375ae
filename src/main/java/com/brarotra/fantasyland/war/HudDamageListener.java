/*
 * Handles only damage for a WarriorHud. On each damage or heal event it sends the current and
 * maximum HP of the HUD's warrior to the info bar. All other callbacks are empty.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;

class HudDamageListener implements WarriorEventListener
{
	final WarriorHud owner;

	HudDamageListener(WarriorHud owner)
	{
		this.owner = owner;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onDamaged(float strength, Warrior$CriticalType criticalType, boolean isBuff)
	{
		// Skipped while the HUD is hidden, so the bar keeps its last value until a damage event
		// arrives while it is visible.
		if (!owner.hudVisible)
			return;

		// Both values are truncated: 99.7 of 150.0 becomes (99, 150).
		owner.infoBar.setOffset((int) owner.warrior.getHp(), (int) owner.warrior.getMaxHp());
	}

	@Override
	public void onSpellCast(int id)
	{
		
	}

	@Override
	public void onSpellAdded(SpellConfig spellConfig)
	{
	}

	@Override
	public void onStateChanged(Warrior$State to, Warrior$State from)
	{
	}

	@Override
	public void onHit()
	{
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onSpellRemoved(SpellConfig spellConfig)
	{
	}
}
