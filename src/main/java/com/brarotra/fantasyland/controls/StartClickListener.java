/*
 * Handles the main menu start button. A logged-in player goes to the city scene, or to the
 * tutorial if it is unfinished. Others first log in with the UC SDK session id and continue in
 * LoginCallback.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import cn.uc.gamesdk.UCGameSDK;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class StartClickListener implements View.OnClickListener
{
	final MainmenuView menu;

	StartClickListener(MainmenuView view)
	{
		menu = view;
	}

	@Override
	public void onClick(View v)
	{
		if (DataManager.instance.isLoggedIn())
		{
			if (DataManager.instance.isTutorialFinished())
				EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
			else
				TutorialManager.instance.start();
		}
		else
		{
			// Log in with the UC SDK session id.
			ServerRequest.sidLogin(UCGameSDK.defaultSDK().getSid(), new LoginCallback(this)).enqueue();
		}

		// The start button is disabled on every click, so a second tap cannot send a duplicate
		// request.
		View view = menu.findViewById(R.id.start);
		view.setEnabled(false);
	}
}
