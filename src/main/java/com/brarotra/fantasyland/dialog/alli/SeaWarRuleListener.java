/*
 * Click handler for SeaWarDialog's info_text view that opens a titled text popup with the sea war
 * rules; it uses no state from its owner dialog.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class SeaWarRuleListener implements View.OnClickListener
{
	final SeaWarDialog owner;
	
	SeaWarRuleListener(SeaWarDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.seawar_rule), UiUtils.getString2(R.string.seawar_rule_content));
	}
}
