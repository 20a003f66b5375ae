/*
 * Handles the owner's confirm button on a full chest by sending an open-chest request.
 * HelpResponseCallback returns the reply to the same dialog.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class HelpButtonListener implements View.OnClickListener
{
	final ChestActionDialog dialog;

	HelpButtonListener(ChestActionDialog owner)
	{
		dialog = owner;
	}

	@Override
	public void onClick(View v)
	{
		ServerRequest.openChest(HandlerActivity.getActiveActivity(), new HelpResponseCallback(this)).start();
	}
}
