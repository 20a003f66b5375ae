/*
 * Cancel-button handler for DepositDialog that submits its layout and index with deposit false,
 * which queues a DepositEvent and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.data.battle.BattleLayout;

class DepositCancelListener implements View.OnClickListener
{
	final DepositDialog owner;
	private final BattleLayout layout;
	private final int index;
	
	DepositCancelListener(DepositDialog owner, BattleLayout layout, int index)
	{
		this.owner = owner;
		this.layout = layout;
		this.index = index;
	}
	
	@Override
	public void onClick(View v)
	{
		owner.submitDeposit(layout, index, false);
	}
}
