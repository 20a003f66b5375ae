/*
 * Raises the dialog's count by one while it is below maxCount and resets both arrows. At maxCount
 * it stops any running hold repeat and disables the right arrow.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

class IncrementTask implements Runnable
{
	final ExchangeRuleDialog owner;

	IncrementTask(ExchangeRuleDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.canIncrement())
		{
			owner.count++;
			owner.refreshState();
			owner.rightButton.setEnabled(owner.canIncrement());
			owner.leftButton.setEnabled(true);
		}
		else
		{
			if (owner.holdTask != null)
				owner.holdTask.cancel();
			owner.rightButton.setEnabled(false);
			owner.leftButton.setEnabled(owner.canDecrement());
		}

	}
}
