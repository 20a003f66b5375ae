/*
 * Runnable posted on ShowMainMenu that calls showMenu on the LoginScene's menu view, and does
 * nothing when there is none.
 */
package com.brarotra.fantasyland.scenes;

class MainMenuShowTask implements Runnable
{
	final LoginScene scene;

	MainMenuShowTask(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void run()
	{
		if (scene.mainMenu != null)
			scene.mainMenu.showMenu();
	}
}
