/*
 * Confirm action for a free ticket; it loads a round through the buy listener's owning active
 * view.
 */
package com.brarotra.fantasyland.activities.gamble;

class RetryBuyRunnable implements Runnable
{
	final BuyTicketClickListener owner;

	RetryBuyRunnable(BuyTicketClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.owner.loadRound();
	}
}
