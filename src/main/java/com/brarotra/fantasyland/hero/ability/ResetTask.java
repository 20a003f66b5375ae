/*
 * Runs after the user confirms a reset. Without enough mojo for GameConfig.heroResetMojo, it posts
 * dialog 300 and returns. Otherwise it sends the reset request, and the reply goes to
 * ResetResponseHandler.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class ResetTask implements Runnable
{
	final HeroAbilityView view;

	ResetTask(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		if (!DataManager.instance.hasEnoughMojo(GameConfig.heroResetMojo))
		{
			HandlerActivity.postDialog(300);
			return;
		}

		ServerRequest.armyHeroRe(new ResetResponseHandler(this)).start();
	}

}
