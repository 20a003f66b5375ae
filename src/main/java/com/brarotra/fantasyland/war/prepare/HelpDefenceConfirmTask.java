/*
 * Run when the player confirms withdrawing help; it saves through HelpDefenceState.saveAndExit.
 */
package com.brarotra.fantasyland.war.prepare;

class HelpDefenceConfirmTask implements Runnable
{
	final HelpDefenceState owner;

	HelpDefenceConfirmTask(HelpDefenceState owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.saveAndExit();
	}
}
