/*
 * Sends the amount typed in a ContributionDialog to the server for the given plan, once the amount
 * is valid. The reply goes to a ContributeCallback that carries the same callback and suffix.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

class ContributeClickListener implements View.OnClickListener
{
	final ContributionDialog owner;
	private final int planId;
	private final Runnable callback;
	private final String suffix;
	
	ContributeClickListener(ContributionDialog owner, int planId, Runnable callback, String suffix)
	{
		this.owner = owner;
		this.planId = planId;
		this.callback = callback;
		this.suffix = suffix;
	}
	
	@Override
	public void onClick(View v)
	{
		// Valid amounts run from 1 to maxAmount. For example, with maxAmount 50, both 0 and 51
		// show the error and send nothing.
		if (owner.contributed < 1 || owner.contributed > owner.maxAmount)
		{
			ErrorDialogs.showMessage(R.string.alliance_contribution_error);
			return;
		}
		
		// The account key is sent as a string. start() issues the request, and the reply is
		// handled later in ContributeCallback.
		ServerRequest.allianceTransfer("" +DataManager.instance.getCurrentAccount().key, planId, owner.contributed, new ContributeCallback(this, callback, suffix)).start();
	}
}
