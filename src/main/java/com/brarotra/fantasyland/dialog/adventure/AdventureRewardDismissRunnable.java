/*
 * Dismisses the reward dialog when run. The dialog installs it as its score view's item-click
 * action.
 */
package com.brarotra.fantasyland.dialog.adventure;

class AdventureRewardDismissRunnable implements Runnable
{
	final AdventureRewardDialog dialog;
	
	AdventureRewardDismissRunnable(AdventureRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void run()
	{
		this.dialog.dismiss();
	}
}
