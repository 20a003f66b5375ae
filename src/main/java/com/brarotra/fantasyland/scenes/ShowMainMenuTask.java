/*
 * Runnable posted by LoginRenderer on the first frame after entry that finds no menu. It hides the
 * splash and attaches a new MainmenuView to the scene.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MainmenuView;
import com.brarotra.fantasyland.game.GameManager;

class ShowMainMenuTask implements Runnable
{
	final LoginRenderer renderer;

	ShowMainMenuTask(LoginRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void run()
	{
		GameManager.instance.getActivity().hideSplash();

		// Checked again here because a ReplaceMainMenuTask may have attached a menu before this
		// task ran; the splash is hidden either way.
		if (renderer.scene.mainMenu == null)
		{
			renderer.scene.mainMenu = new MainmenuView(HandlerActivity.getActiveActivity());
			GameManager.instance.addFullScreenView(renderer.scene.mainMenu);
		}
	}
}
