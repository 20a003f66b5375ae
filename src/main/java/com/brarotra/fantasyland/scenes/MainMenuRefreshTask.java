/*
 * Runnable posted on Refresh that refreshes the LoginScene's main menu view, and does nothing when
 * no view is attached.
 */
package com.brarotra.fantasyland.scenes;

class MainMenuRefreshTask implements Runnable
{
	final LoginScene scene;

	MainMenuRefreshTask(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void run()
	{
		if (scene.mainMenu != null)
			scene.mainMenu.refreshMenu();
	}
}
