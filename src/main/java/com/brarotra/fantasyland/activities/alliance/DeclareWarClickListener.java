/*
 * Handles the confirm button of DeclareWarDialog by sending the war declaration with the declare
 * time and refresh time captured when the dialog was populated.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class DeclareWarClickListener implements View.OnClickListener
{
	final DeclareWarDialog dialog;
	private final long declareTime;
	private final long refreshTime;

	DeclareWarClickListener(DeclareWarDialog dialog, long declareTime, long refreshTime)
	{
		this.dialog = dialog;
		this.declareTime = declareTime;
		this.refreshTime = refreshTime;
	}

	@Override
	public void onClick(View v)
	{
		ServerRequest.declareAllianceWar(dialog.allianceInfo.key, declareTime, refreshTime, new DeclareWarCallback(this)).start();		
		// Closes the dialog at once without waiting for the reply; DeclareWarCallback never refers
		// back to the dialog.
		dialog.dismiss();
	}
}
