/*
 * Click handler that opens the gem inlay scene when the player owns at least one alchemy lab, and
 * otherwise shows an error dialog that names that building.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.GemInlayScene;
import com.brarotra.fantasyland_cn.uc.R;

class PerformanceScoreAlchemyClick implements View.OnClickListener
{
	final PerformanceScoreView view;

	PerformanceScoreAlchemyClick(PerformanceScoreView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		int alchemyLabCount = DataManager.instance.countOf(GlobalType.alchemy_lab);
		if (alchemyLabCount > 0)
		{
			// The scene change is queued on the event manager and not applied here; the view's
			// optional callback then runs, and it is skipped on the error path.
			EventManager.instance.enqueue(new SceneChangeEvent(new GemInlayScene()));

			if (view.itemClickedCallback != null)
				view.itemClickedCallback.run();
		}
		else
		{
			// The building's display name is formatted into the notice resource so the message
			// names the missing building.
			String buildingName = ItemConfigs.INSTANCE.getDisplayName(GlobalType.alchemy_lab.getId());
			String notify = UiUtils.formatResource(R.string.notify_before_inlaygem, buildingName);
			ErrorDialogs.showText(notify);
		}
	}
}
