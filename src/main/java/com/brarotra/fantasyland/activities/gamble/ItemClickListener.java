/*
 * Places a bet equal to the clicked button's Integer tag, which is the multiplier
 * GambleOperationBar stored on it. A missing or non-Integer tag would throw.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.gamble.GambleManager;

class ItemClickListener implements View.OnClickListener
{
	final GambleOperationBar owner;

	ItemClickListener(GambleOperationBar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		GambleManager.INSTANCE.placeBet((Integer) v.getTag());
	}
}
