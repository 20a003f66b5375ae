/*
 * Runnable posted on LanguageChanged that drops any existing main menu view and always attaches a
 * newly built MainmenuView.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MainmenuView;
import com.brarotra.fantasyland.game.GameManager;

class ReplaceMainMenuTask implements Runnable
{
	final LoginScene scene;

	ReplaceMainMenuTask(LoginScene scene) {
		this.scene = scene;
	}

	@Override
	public void run()
	{
		// The old view is removed first, so two menu views are never attached at once.
		if (scene.mainMenu != null)
		{
			GameManager.instance.removeView2(scene.mainMenu);
			scene.mainMenu = null;
		}
		scene.mainMenu = new MainmenuView(HandlerActivity.getActiveActivity());
		GameManager.instance.addFullScreenView(scene.mainMenu);
	}
}
