/*
 * When run, hides the revive button of the WarResultDialog it reaches through its
 * ReviveButtonListener.
 */
package com.brarotra.fantasyland.dialog.war.result;

class ReviveRetryTask implements Runnable {
	final ReviveButtonListener owner;

	ReviveRetryTask(ReviveButtonListener owner0)
	{
		super();
		owner = owner0;
	}

	@Override
	public void run()
	{
		owner.owner.setLeftButtonVisible(false);
	}
}
