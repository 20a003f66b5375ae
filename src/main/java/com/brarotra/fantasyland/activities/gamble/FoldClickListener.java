/*
 * Sends GambleManager's stop request when the fold button is clicked, with no change to the bar's
 * own state.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.gamble.GambleManager;

class FoldClickListener implements View.OnClickListener
{
	final GambleOperationBar owner;

	FoldClickListener(GambleOperationBar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		GambleManager.INSTANCE.sendStop();
	}
}
