/*
 * First step of the gem exchange chain, run when the confirmation dialog is accepted. It passes
 * the stone and mojo costs, with every other amount zero, to
 * PurchaseHelper.ensureResourcesAndSpend, and hands over an ExchangeServerRunnable for the two ids
 * as the callback.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.dialog.PurchaseHelper;

class ExchangeConfirmRunnable implements Runnable
{
	final GemExchangeView panel;
	private final int stoneCost;
	private final int mojoCost;
	private final int fromId;
	private final int toId;
	
	ExchangeConfirmRunnable(GemExchangeView panel, int stoneCost, int mojoCost, int fromId,
			int toId)
	{
		this.panel = panel;
		this.stoneCost = stoneCost;
		this.mojoCost = mojoCost;
		this.fromId = fromId;
		this.toId = toId;
	}

	@Override
	public void run()
	{
		PurchaseHelper.ensureResourcesAndSpend(0, 0, stoneCost, mojoCost, 0, 0, new ExchangeServerRunnable(
				this, fromId, toId), null);
	}
}
