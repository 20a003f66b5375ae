/*
 * Removes the scene's hint view, if there is one, and clears the field so a later hint starts
 * fresh.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.game.GameManager;

class ClearHintTask implements Runnable
{
	final BaseWarScene scene;

	ClearHintTask(BaseWarScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{
		if (scene.hintView != null)
		{
			GameManager.instance.removeView2(scene.hintView);
			scene.hintView = null;
		}
	}
}
