/*
 * Keeps DefaultWarriorListener's other callbacks but replaces its state handling: only entering
 * dying reacts, by calling onStart on the renderable. Every other transition, including dead, is
 * ignored.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;

public class DyingListener extends DefaultWarriorListener
{
	final RenderableWarrior warrior3;

	public DyingListener(RenderableWarrior warrior)
	{
		super(warrior);
		warrior3 = warrior;
	}

	@Override
	public void onStateChanged(Warrior$State to, Warrior$State from)
	{
		if (to == Warrior$State.dying)
			warrior3.onStart();
	}
}
