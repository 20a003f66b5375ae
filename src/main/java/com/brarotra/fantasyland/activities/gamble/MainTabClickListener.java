/*
 * Rebuilds the bottom panel's main content by choosing one of three views. It uses GambleMainView
 * while gambling is enabled and GambleActivityInactiveView when the activity state is Inactive;
 * otherwise it uses GambleActivityActiveView. Player info is hidden first and shown again only for
 * the active view.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.gamble.GambleManager;

class MainTabClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	MainTabClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.bottomPanel.removeAllViews();
		owner.playerInfo.setVisibility(View.GONE);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout view;
		if (GambleManager.INSTANCE.isGambleEnabled())
			view = new GambleMainView(owner);
		else if (GambleConfig.instance.getState() == GambleConfig.State.Inactive)
			view = new GambleActivityInactiveView(owner);
		else
		{
			owner.playerInfo.setVisibility(View.VISIBLE);
			view = new GambleActivityActiveView(owner);
		}

		owner.bottomPanel.addView(view, params);
	}
}
