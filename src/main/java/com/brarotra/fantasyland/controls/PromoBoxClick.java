/*
 * Handles a tap on a promo box by storing the box data, its icon and two status flags as shared
 * activity values, then posting dialog 405; the values are put first so they are in place when the
 * dialog is requested.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.operation.NewPlayerBoxData;

class PromoBoxClick implements View.OnClickListener
{
	final PromoBoxView view;

	PromoBoxClick(PromoBoxView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		if (view.data == null)
			return;

		HandlerActivity.putValue("rew", view.data);
		int dialogId;
		// ena is true only for an Unlocked status and mojo only for a Locked one, so any other
		// status leaves both false.
		boolean unlocked = view.data.status.equals(NewPlayerBoxData.Status.Unlocked);
		boolean mojoEnough = view.data.status.equals(NewPlayerBoxData.Status.Locked);
		HandlerActivity.putValue("icon", Integer.valueOf(view.drawableForPosition(view.position)));
		HandlerActivity.putValue("ena", Boolean.valueOf(unlocked));
		HandlerActivity.putValue("mojo", Boolean.valueOf(mojoEnough));
		dialogId = 405;

		HandlerActivity.postDialog(dialogId);
	}
}
