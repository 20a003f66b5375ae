/*
 * Runs after the initial hold delay and schedules AddRepeatStopTask on addRepeater with 0 and 80L,
 * until the repeater is cancelled.
 */
package com.brarotra.fantasyland.hero.ability;

class AddRepeatTask implements Runnable
{
	final AddButtonTouchListener touchListener;

	AddRepeatTask(AddButtonTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}

	@Override
	public void run()
	{
		touchListener.item.addRepeater.schedule(new AddRepeatStopTask(this), 0, 80L);
	}
}
