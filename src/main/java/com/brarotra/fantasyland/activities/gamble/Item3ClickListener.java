package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.gamble.GambleManager;

/**
 * Handler for the item3 button; it sends an all-in.
 */
class Item3ClickListener implements View.OnClickListener
{
	final GambleOperationBar owner;

	Item3ClickListener(GambleOperationBar owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		GambleManager.INSTANCE.sendAllIn();
	}
}
