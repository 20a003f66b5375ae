/*
 * Sends the all-in action through the shared GambleManager instance; neither the held operation
 * bar nor the clicked view is read.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.gamble.GambleManager;

/**
 * Handler for the all-in button.
 */
class AllInClickListener implements View.OnClickListener
{
	final GambleOperationBar owner;

	AllInClickListener(GambleOperationBar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		GambleManager.INSTANCE.sendAllIn();
	}
}
