/*
 * Reacts only to warrior state changes. It starts the renderable warrior's spine effect when the
 * warrior begins attacking, and stops it when the warrior leaves idling for another state. Every
 * other callback is empty.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;

public class AnimationStateListener implements WarriorEventListener
{
	final RenderableWarrior warrior;

	public AnimationStateListener(RenderableWarrior warrior)
	{
		this.warrior = warrior;
	}

	@Override
	public void onStart()
	{
		
	}

	@Override
	public void onDamaged(float strength, Warrior$CriticalType criticalType, boolean isBuff)
	{
		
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
		// Attacking is checked first, so idling to attacking starts the effect rather than
		// stopping it. Transitions between other states leave the effect as it is.
		if (to == Warrior$State.attacking)
			warrior.spineEffect.start();
		else if (from == Warrior$State.idling && to != Warrior$State.idling)
			warrior.spineEffect.stop();
	}

	@Override
	public void onFinish()
	{
		
	}

	@Override
	public void onSpellRemoved(SpellConfig spellConfig)
	{
		
	}

	@Override
	public void onHit()
	{
		
	}
}
