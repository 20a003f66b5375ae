/*
 * Callback run once the reset dialog step finishes; it reloads the activity's warriors.
 */
package com.brarotra.fantasyland.activities.warriormagic;

class ResetCallback implements Runnable
{
	final ResetButtonListener listener;

	ResetCallback(ResetButtonListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.activity.reloadWarriors();
	}
}
