/*
 * UI command queued by DepositDialog.submitDeposit. It sends the battle layout and index through
 * the alliance battle client, passing the confirm flag as the third argument of
 * sendLayoutWithAutoFight. It then calls GameManager.onStart in the same run.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class DepositEvent extends UICommandEvent
{
	final DepositDialog owner;
	private final BattleLayout layout;
	private final int index;
	private final boolean confirm;
	
	DepositEvent(DepositDialog owner, BattleLayout layout, int index, boolean confirm)
	{
		this.owner = owner;
		this.layout = layout;
		this.index = index;
		this.confirm = confirm;
	}
	
	@Override
	public void run() 
	{
		AllianceBattleController.INSTANCE.getClient().sendLayoutWithAutoFight(layout, index, confirm);
		GameManager.instance.onStart();
	}
}
