/*
 * Runs the cancel step stored under the shared "cancel" key, if one is there. It is the decline
 * action of createResourceConfirmDialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class CancelBuyRunnable implements Runnable
{
	@Override
	public void run() 
	{
		Runnable ifCancel = (Runnable)HandlerActivity.takeValue("cancel");
		if (ifCancel != null)
			ifCancel.run();
	}
}
