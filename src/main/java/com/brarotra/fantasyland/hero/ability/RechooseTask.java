/*
 * Runs after the user confirms a rechoose and checks three gates in order. The first two are
 * local: enough mojo for GameConfig.heroChooseMojo, and a current hero place of idle. The last is
 * the server alliance check, whose reply goes to RechooseResponseHandler.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.hero.HeroPlaceInfoData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RechooseTask implements Runnable
{
	final HeroAbilityView view;

	RechooseTask(HeroAbilityView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		if (!DataManager.instance.hasEnoughMojo(GameConfig.heroChooseMojo))
			HandlerActivity.postDialog(300);
		else
		{
			HeroPlaceInfoData hero = HeroPlaceInfoData.findHeroPlace(DataManager.instance.getHeroInfo().getHeroType());
			// Any non-idle hero place blocks the request locally, and the notice names that
			// place's title.
			if (hero.infoType != HeroPlaceInfoData.HeroInfoType.idle)
				ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.notify), UiUtils.formatResource(R.string.hero_norechoose, hero.title));
			else
				ServerRequest.heroInAlliance(HandlerActivity.getActiveActivity(), new RechooseResponseHandler(this)).start();
		}
	}

}
