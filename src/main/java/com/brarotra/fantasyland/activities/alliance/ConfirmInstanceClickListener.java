/*
 * Handles the confirm button of AllianceInstanceDialog2 by sending the instance id and the chosen
 * start time to the server. The reply goes to ConfirmInstanceCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ServerRequest;

class ConfirmInstanceClickListener implements View.OnClickListener
{
	final AllianceInstanceDialog2 dialog;
	
	ConfirmInstanceClickListener(AllianceInstanceDialog2 dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// The chooser's duration start is converted to milliseconds with AllianceInfo.toTimeMillis
		// before it is sent.
		ServerRequest.declareAllianceIn(dialog.instanceId, AllianceInfo.toTimeMillis(dialog.timeChooser.getDurationStart()), new ConfirmInstanceCallback(this)).start();
	}
}
