/*
 * Success handler for buying a promotion: raises the promotion's bought count by one, posts a
 * SpendMojo event and shows the purchase toast.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PromoBuyCallback extends ResponseHandler 
{
	final PromoBuyRunnable buyRunnable;
	PromoBuyCallback(PromoBuyRunnable buyRunnable)
	{
		this.buyRunnable = buyRunnable;
	}
	
	@Override
	public void onResponse(JSONObject response) 
	{
		// The promotion is reached through the runnable, the listener and then the dialog. This
		// count is what attach uses to work out how many purchases are left.
		buyRunnable.buyClickListener.dialog.promotion.setBoughtCount(buyRunnable.buyClickListener.dialog.promotion.getBoughtCount() + 1);
		EventManager.instance.post(EventType.SpendMojo);
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.getString2(R.string.prop_buy_notify), true, 0.5f, false);
	}
}
