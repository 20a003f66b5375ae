/*
 * Delayed event enqueued by AllianceTitlePanel.endPress. When run, it posts an
 * AllianceTitleAttacher through HandlerActivity, and the attacher builds the title view.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class AllianceTitleTimer extends UICommandEvent 
{
	final AllianceTitlePanel panel;

	AllianceTitleTimer(AllianceTitlePanel panel) 
	{
		this.panel = panel;
	}

	@Override
	public void run()
	{
		HandlerActivity.postTask(new AllianceTitleAttacher(this));
	}
}
