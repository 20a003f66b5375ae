/*
 * Switches the bottom panel to a new GambleOnlineActivityView that fills it. The panel's previous
 * children are removed and player info is hidden before the view is added.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.LinearLayout;

class OnlineTabClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	OnlineTabClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		this.owner.bottomPanel.removeAllViews();
		this.owner.playerInfo.setVisibility(View.GONE);

		GambleOnlineActivityView view = new GambleOnlineActivityView(owner);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.owner.bottomPanel.addView(view, params);
	}
}
