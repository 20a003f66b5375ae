/*
 * Lowers the dialog's count by one while it is above zero and resets both arrows. At zero it stops
 * any running hold repeat and disables the left arrow.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

class DecrementTask implements Runnable
{
	final ExchangeRuleDialog owner;

	DecrementTask(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.canDecrement())
		{
			owner.count--;
			owner.refreshState();
			owner.rightButton.setEnabled(true);
			owner.leftButton.setEnabled(owner.canDecrement());
		}
		else
		{
			if (owner.holdTask != null)
				owner.holdTask.cancel();
			owner.rightButton.setEnabled(owner.canIncrement());
			owner.leftButton.setEnabled(false);
		}
	}
}
