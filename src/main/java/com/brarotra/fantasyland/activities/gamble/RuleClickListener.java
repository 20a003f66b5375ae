/*
 * Shows the gamble rules in a confirm dialog that has no actions. The rule text is filled with
 * four GambleConfig values: first odds rate, minimum value, odds count and rank count. Before
 * showing it, the listener stores 0.8f under "intent_d_w" for the dialog to read.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class RuleClickListener implements View.OnClickListener
{
	final GambleActivityActiveView owner;

	RuleClickListener(GambleActivityActiveView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.putValue("intent_d_w", 0.8f);

		String message = UiUtils.formatResource(R.string.gamble_activity_detail, Integer.toString(GambleConfig.instance.getFirstOddsRate()),
				Integer.toString(GambleConfig.instance.getMinValue()), Integer.toString(GambleConfig.instance.getOddsCount()), Integer.toString(GambleConfig.instance.getRankCount()));
		GambleActivity.showConfirmWithCancel(UiUtils.getString2(R.string.gamble_rule_btn), message, null, null, false);
	}
}
