/*
 * Handles the server's alliance check, the last step before a hero rechoose. If the response has
 * "alli" set to true, a notice says the hero cannot be rechosen while in an alliance war.
 * Otherwise it switches to HeroChooseScene in reChoose mode.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene$ChooseType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class RechooseResponseHandler extends ResponseHandler
{

	final RechooseTask task;

	RechooseResponseHandler(RechooseTask task)
	{
		this.task = task;
	}

	@Override
	public void onResponse(JSONObject param)
	{
		// A missing "alli" key counts as false, so the scene change goes ahead.
		if (param.optBoolean("alli", false))
			ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.notify), UiUtils.formatResource(R.string.hero_norechoose, (UiUtils.getString2(R.string.hero_inalliwar))));
		else
		{
			EventManager.instance.enqueue(new SceneChangeEvent(new HeroChooseScene(HeroChooseScene$ChooseType.reChoose)));
		}
	}

}
