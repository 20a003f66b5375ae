/*
 * Handles the dock's tips button by showing a notice dialog with the ship purchase tips.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class BuyTipsClickListener implements View.OnClickListener
{
	final AllianceDockActivity dock;
	
	BuyTipsClickListener(AllianceDockActivity dock)
	{
		this.dock = dock;
	}

	@Override
	public void onClick(View v)
	{
		ErrorDialogs.showTwoResMessages(R.string.notify, R.string.ship_buy_tips);		
	}
}
