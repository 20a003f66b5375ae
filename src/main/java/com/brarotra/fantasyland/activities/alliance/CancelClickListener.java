/*
 * Handles the cancel button of AllianceDetailDialog by sending a request to withdraw the
 * application to the shown alliance, with the reply going to CancelCallback.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class CancelClickListener implements View.OnClickListener
{
	final AllianceDetailDialog dialog;
	
	CancelClickListener(AllianceDetailDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		ServerRequest.allianceCReq(dialog.allianceInfo.key, new CancelCallback(this)).start();				
	}
}
