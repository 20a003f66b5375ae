/*
 * Starts the adventure scene chosen in the quick dialog. Below the mode's star limit it closes the
 * dialog and enters the scene at once. At or above the limit it first shows the level cost text,
 * and its callback runnable takes the same start steps. With no scene, the dialog just closes.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class AdventureStartClickListener implements android.view.View.OnClickListener
{
	final AdventureQuickDialog dialog;
	AdventureStartClickListener(AdventureQuickDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public void onClick(View view)
	{
		if (dialog.scene != null)
		{
			int rating = DataManager.instance.getUserData().getAdventureModeStars(dialog.mode);
			int cost = AdventureLevelConfig.instance.getModeLimit(dialog.mode);
			if (rating >= cost)
			{
				// The cost is looked up by how far the stars exceed the limit: 12 stars with a
				// limit of 10 looks up the value for 2.
				int levelCost = AdventureLevelConfig.instance.getMojoValue(dialog.mode, rating - cost);
				String costText = UiUtils.formatResource(R.string.adventure_levelcost, Integer.toString(levelCost));
				ErrorDialogs.showTextWithCallback(costText, new AdventureStartRunnable(this));
			}
			else
			{
				dialog.dismiss();
				EventManager.instance.enqueue(new SceneChangeEvent(dialog.scene));
				com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
			}
		}
		else
			dialog.dismiss();
	}
}
