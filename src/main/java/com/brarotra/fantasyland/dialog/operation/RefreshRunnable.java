/*
 * When run, calls the draw view's updateCountdown, so it can be posted wherever the countdown
 * needs a refresh.
 */
package com.brarotra.fantasyland.dialog.operation;

class RefreshRunnable implements Runnable
{
	final LuckyDrawView dialog;

	RefreshRunnable(LuckyDrawView owner)
	{
		dialog = owner;
	}

	@Override
	public void run()
	{
		dialog.updateCountdown();
	}
}
