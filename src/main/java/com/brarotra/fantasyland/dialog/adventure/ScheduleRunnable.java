/*
 * Starts the given action repeating on the quick dialog's repeat timer, with no initial delay and
 * a period of 80.
 */
package com.brarotra.fantasyland.dialog.adventure;

class ScheduleRunnable implements Runnable
{
	final AdventureQuickDialog owner;
	private final Runnable action;
	
	ScheduleRunnable(AdventureQuickDialog owner, Runnable action)
	{
		this.owner = owner;
		this.action = action;
	}
	
	@Override
	public void run()
	{
		owner.repeatTimer.schedule(action, 0L, 80L);
	}
}
