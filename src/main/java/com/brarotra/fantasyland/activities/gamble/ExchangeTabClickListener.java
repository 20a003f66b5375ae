/*
 * Switches the bottom panel to the exchange view. It clears the panel, hides the player info
 * strip, then adds a new GambleExchangeView that fills the panel. Each click builds a fresh view
 * rather than reusing one.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;
import android.widget.LinearLayout;

class ExchangeTabClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	ExchangeTabClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		this.owner.bottomPanel.removeAllViews();
		this.owner.playerInfo.setVisibility(View.GONE);

		GambleExchangeView view = new GambleExchangeView(owner);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.owner.bottomPanel.addView(view, params);
	}
}
