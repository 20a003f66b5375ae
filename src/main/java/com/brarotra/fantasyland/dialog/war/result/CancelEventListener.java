/*
 * Posts EventType.Cancel to the event manager when the TiantiResultDialog this listener serves is
 * cancelled, for example by the back key.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class CancelEventListener implements DialogInterface.OnCancelListener {
	final TiantiResultDialog owner;

	CancelEventListener(TiantiResultDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		EventManager.instance.post(EventType.Cancel);
	}
}
