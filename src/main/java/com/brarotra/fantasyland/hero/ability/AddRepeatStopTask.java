/*
 * One repeat step of an add-button hold: each run calls addPoint on the row reached through the
 * touch listener.
 */
package com.brarotra.fantasyland.hero.ability;

class AddRepeatStopTask implements Runnable
{

	final AddRepeatTask repeatTask;

	AddRepeatStopTask(AddRepeatTask repeatTask)
	{
		this.repeatTask = repeatTask;
	}

	@Override
	public void run()
	{
		repeatTask.touchListener.item.addPoint();
	}

}
