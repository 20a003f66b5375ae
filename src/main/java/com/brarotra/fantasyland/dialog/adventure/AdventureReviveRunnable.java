/*
 * Hides the reward dialog's left (revive) button, reaching the dialog through the click listener
 * that created this runnable.
 */
package com.brarotra.fantasyland.dialog.adventure;

class AdventureReviveRunnable implements Runnable
{
	final AdventureReviveClickListener owner;

	AdventureReviveRunnable(AdventureReviveClickListener owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		owner.dialog.setLeftButtonVisible(false);
	}
}
