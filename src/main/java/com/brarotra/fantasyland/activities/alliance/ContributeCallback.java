/*
 * Handles a successful alliance contribution reply. In this order it runs the optional callback,
 * drops the account's cached member list, closes the contribution dialog reached through the click
 * listener, and shows a success text with the amount and suffix.
 */
package com.brarotra.fantasyland.activities.alliance;

import org.json.JSONObject;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ContributeCallback extends ResponseHandler
{
	final ContributeClickListener owner;
	private final Runnable callback;
	private final String suffix;
	
	ContributeCallback(ContributeClickListener owner, Runnable callback, String suffix)
	{
		this.owner = owner;
		this.callback = callback;
		this.suffix = suffix;
	}
	
	@Override
	public void onResponse(JSONObject object)
	{
		if (callback != null)
			callback.run();
		
		// Setting memberList to null means the next reader no longer gets the list from before
		// this contribution.
		DataManager.instance.getCurrentAccount().memberList = null;
		owner.owner.dismiss();
		// The amount is read from the dialog as it stands when the reply arrives. For example, 30
		// with suffix "g" is formatted as "30g".
		ErrorDialogs.showText(UiUtils.formatResource(R.string.alliance_contribution_success, owner.owner.contributed + suffix));
	}
}
