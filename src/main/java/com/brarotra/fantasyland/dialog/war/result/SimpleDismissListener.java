/*
 * Dismiss handler for SimpleWarDialog. It posts a Cancel event when the dialog closes, unless the
 * replay button set the dialog's replayed flag first.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class SimpleDismissListener implements DialogInterface.OnDismissListener
{
	final SimpleWarDialog dialog;
	
	SimpleDismissListener(SimpleWarDialog dlg)
	{
		dialog = dlg;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// The outer dialog is reached through the field because the parameter named dialog hides
		// it.
		if (!this.dialog.replayed)
		{
			EventManager.instance.post(EventType.Cancel);
		}
	}
}
