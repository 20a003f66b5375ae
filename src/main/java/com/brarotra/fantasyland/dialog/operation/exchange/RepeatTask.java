/*
 * handleTouch fires this after the hold delay. It hands the step to holdTask with arguments 0 and
 * 80, and the step repeats until a release or a bound cancels holdTask.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

class RepeatTask implements Runnable
{
	final ExchangeRuleDialog owner;
	private final Runnable action;

	RepeatTask(ExchangeRuleDialog owner, Runnable action)
	{
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void run()
	{
		owner.holdTask.schedule(action, 0, 80);
	}
}
