/*
 * Sends the result dialog's cancel button to owner.cancel() rather than dismiss(), so the cancel
 * listener chosen in populate applies.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final BattleResultDialog owner;

	CancelClickListener(BattleResultDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.cancel();
	}
}
