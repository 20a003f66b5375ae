/*
 * Runnable given to PurchaseHelper.buyItem by DepositConfirmListener. When run, it submits the
 * stored layout and index to the listener's dialog with deposit true.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.data.battle.BattleLayout;

class DepositConfirmTask implements Runnable
{
	final DepositConfirmListener owner;
	private final BattleLayout layout;
	private final int index;
	
	DepositConfirmTask(DepositConfirmListener owner, BattleLayout layout, int index)
	{
		this.owner = owner;
		this.layout = layout;
		this.index = index;
	}
	
	@Override
	public void run()
	{
		owner.owner.submitDeposit(layout, index, true);
	}
}
