/*
 * Switches the bottom panel to a new GambleRankingView that fills it. The previous children are
 * removed and player info is hidden first, so only the ranking view stays visible.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.LinearLayout;

class RankingTabClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	RankingTabClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		this.owner.bottomPanel.removeAllViews();
		this.owner.playerInfo.setVisibility(View.GONE);

		GambleRankingView view = new GambleRankingView(owner);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.owner.bottomPanel.addView(view, params);
	}
}
