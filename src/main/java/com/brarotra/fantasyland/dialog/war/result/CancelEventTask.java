/*
 * Posts EventType.Cancel when run; ResultDismissListener enqueues it, so the post comes from the
 * event queue rather than from inside the dismiss callback.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;

class CancelEventTask extends UICommandEvent {
	final ResultDismissListener owner;

	CancelEventTask(ResultDismissListener owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		EventManager.instance.post(EventType.Cancel);
	}
}
