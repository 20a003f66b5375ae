/*
 * Draw callback that WarriorHud queues each frame. It draws the info bar, then any tech-bonus
 * icons.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.fantasyland.war.alliance.battleclassic.BuffEffect;

import javax.microedition.khronos.opengles.GL10;

class HudRenderable extends SimpleRenderable
{
	final WarriorHud owner;

	HudRenderable(WarriorHud owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		owner.infoBar.draw(gl, deltaTime);

		// buffEffects stays null when the army's centre unit had no nonzero bonus.
		if (owner.buffEffects == null)
			return;

		for (BuffEffect buffEffect : owner.buffEffects)
			buffEffect.draw(gl, deltaTime);
	}
}
