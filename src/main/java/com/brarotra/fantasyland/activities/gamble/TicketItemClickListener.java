/*
 * Starts a gamble from a ticket item. The clicked view must be a GambleTitleItem, and its stats'
 * computeTotal is the bet. Items without data are ignored.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.GambleStats;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class TicketItemClickListener implements View.OnClickListener
{
	final GambleActivityActiveView owner;

	TicketItemClickListener(GambleActivityActiveView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		GambleTitleItem item = (GambleTitleItem) v;
		GambleStats data = item.getData();

		if (data != null)
		{
			int betAmount = data.computeTotal();
			// For example, a stake amount of 40 against a total of 50 shows the shortage toast,
			// while a stake of exactly 50 starts the game and posts dialog 349.
			if (GambleManager.INSTANCE.getStakeAmount() < betAmount)
			{
				com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.formatResource(R.string.gamble_chip_act_notenough, Integer.toString(betAmount)), false, 0.05f, false);
			}
			else
			{
				GambleManager.INSTANCE.start(item.getData(), false);
				HandlerActivity.postDialog(349);
			}
		}

	}
}
