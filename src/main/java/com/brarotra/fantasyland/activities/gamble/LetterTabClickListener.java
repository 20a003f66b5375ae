/*
 * Switches the bottom panel to a new letter list and hides player info. The list is refreshed
 * before it is added, and it uses the panel's default layout params.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

class LetterTabClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	LetterTabClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		this.owner.bottomPanel.removeAllViews();
		this.owner.playerInfo.setVisibility(View.GONE);

		GambleLetterList view = new GambleLetterList(owner);
		view.refresh();
		this.owner.bottomPanel.addView(view);
	}
}
