/*
 * Callback run after an upgrade step; it reloads the activity's warrior list and detail panel.
 */
package com.brarotra.fantasyland.activities.warriormagic;

class UpgradeCallback implements Runnable
{
	final UpgradeButtonListener listener;

	UpgradeCallback(UpgradeButtonListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.activity.reloadWarriors();
	}
}
