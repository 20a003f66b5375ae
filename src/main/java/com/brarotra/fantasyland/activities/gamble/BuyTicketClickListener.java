/*
 * Handles the buy-ticket button of the active gamble view. A toast refuses the purchase when no
 * odds are selected, or when the current stake amount is above the configured minimum. Otherwise
 * it asks to confirm the selected ticket. A ticket whose first value is 0 gets a free-ticket
 * prompt that runs RetryBuyRunnable. Any other ticket gets a paid prompt whose PayTicketRunnable
 * carries that ticket.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.configs.IntPair;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BuyTicketClickListener implements View.OnClickListener
{
	final GambleActivityActiveView owner;

	BuyTicketClickListener(GambleActivityActiveView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (!GambleConfig.instance.hasSelectedOdds())
		{
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.gamble_cannot_buy_max), false);
		}
		else if (GambleManager.INSTANCE.getStakeAmount() > GambleConfig.instance.getMinValue())
		{
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.gamble_cannot_buy, Integer.toString(GambleConfig.instance.getMinValue())), false);
		}
		else
		{
			IntPair ticket = GambleConfig.instance.getSelectedOdds();
			// If no odds pair is returned here, nothing happens and no toast is shown.
			if (ticket != null)
			{
				if (ticket.first == 0)
					GambleActivity.showConfirmWithCancel(UiUtils.getString2(R.string.gamble_get_ticket),
							UiUtils.formatResource(R.string.gamble_ticket_free, Integer.toString(ticket.second)), new RetryBuyRunnable(this), null, false);
				else
					GambleActivity.showConfirm(UiUtils.getString2(R.string.gamble_get_ticket), UiUtils.formatResource(R.string.gamble_ticket_mojo, Integer.toString(ticket.first),
							Integer.toString(ticket.second)), new PayTicketRunnable(this, ticket), null);
			}
		}
	}
}
