/*
 * Cancels the shared toast before finishing the gamble activity, so a pending toast does not
 * outlive the screen.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.ui.UiUtils;

class ExitActivityClickListener implements View.OnClickListener
{
	final GambleActivity owner;

	ExitActivityClickListener(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		UiUtils.cancelSharedToast();
		owner.finish();
	}
}
