/*
 * Runnable posted from LoginScene.onExit2 that detaches the main menu view from GameManager and
 * clears the scene's reference, so the next entry builds a new one.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;

class RemoveMainMenuTask implements Runnable
{
	final LoginScene scene;

	RemoveMainMenuTask(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void run()
	{
		if (scene.mainMenu != null)
		{
			GameManager.instance.removeView2(scene.mainMenu);
			scene.mainMenu = null;
		}
	}
}
