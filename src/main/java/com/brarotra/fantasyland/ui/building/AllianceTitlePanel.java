/*
 * Keeps the alliance name and level read at construction and manages a floating title view for
 * them. Hiding the panel or a GraphicsCreated event calls endPress. When no title exists, endPress
 * enqueues an AllianceTitleTimer, which posts an AllianceTitleAttacher, and the attacher creates
 * the view. Showing the panel posts a reset that removes the title, and marks the panel active,
 * which blocks later attaches.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;

public class AllianceTitlePanel extends UiPanelBase implements EventHandler
{
	public AllianceTitlePanel()
	{
		AllianceInfo info = DataManager.instance.getAllianceInfo();
		// With no alliance info, the name stays null and the level stays 0.
		if (info != null)
		{
			allianceName = info.name;
			allianceLevel = info.level;
		}
	}

	@Override
	public void onHide()
	{
		isActive = false;
		endPress();
	}
	
	@Override
	public void onShow()
	{
		HandlerActivity.postTask(new AllianceRefreshRunnable(this));
		isActive = true;
	}
	
	@Override
	protected void onEventProcessed(Event event)
	{
		super.onEventProcessed(event);

		switch (event.getType())
		{
		case GraphicsCreated:
			endPress();
			break;
		}
	}

	String allianceName;
	int allianceLevel;
	
	@Override
	protected void onReset()
	{
		if (titleView != null)
		{
			GameManager.instance.removeView2(titleView);
			titleView = null;
		}
	}
	
	private void endPress()
	{
		// The view is created later through the event queue. Repeated calls can enqueue several
		// timers, but the attacher's null check skips creation once a view exists.
		if (titleView == null)
			EventManager.instance.enqueueDelayed(new AllianceTitleTimer(this), 0.01f);
	}
	
	AllianceTitleView titleView;
}
