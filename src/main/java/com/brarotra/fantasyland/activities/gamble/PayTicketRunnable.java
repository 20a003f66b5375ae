/*
 * Confirm action for a paid ticket. If the player lacks ticket.first mojo, it hands off to the
 * mojo spending flow. Otherwise it loads a round through the buy listener's owning active view.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.configs.IntPair;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.PurchaseHelper;

class PayTicketRunnable implements Runnable
{
	final BuyTicketClickListener owner;
	private final IntPair ticket;

	PayTicketRunnable(BuyTicketClickListener owner, IntPair ticket)
	{
		this.owner = owner;
		this.ticket = ticket;
	}

	@Override
	public void run()
	{
		if (!DataManager.instance.hasEnoughMojo(ticket.first))
			PurchaseHelper.spendMojo(ticket.first, null, null);
		else
			owner.owner.loadRound();
	}
}
