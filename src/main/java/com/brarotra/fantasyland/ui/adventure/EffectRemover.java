/*
 * Runnable counterpart to EffectAdder. It detaches the scene's overlay through GameManager and
 * clears the field, and does nothing when no overlay is attached.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.game.GameManager;

class EffectRemover implements Runnable
{
	final ProtectFlagScene scene;

	EffectRemover(ProtectFlagScene scene)
	{
		this.scene = scene;
	}
	
	@Override
	public void run()
	{
		if (scene.overlay != null)
		{
			GameManager.instance.removeView2(scene.overlay);
			// Clearing the field lets a later EffectAdder build a fresh overlay.
			scene.overlay = null;
		}
	}
}
