/*
 * Confirm action for withdrawing from a conquer layout; running it saves the layout through the
 * owner's saveLayout.
 */
package com.brarotra.fantasyland.war.prepare;

class ConquerWithdrawTask implements Runnable
{
	final BattleLayoutPrepare owner;
	ConquerWithdrawTask(BattleLayoutPrepare owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		owner.saveLayout();
	}
}
