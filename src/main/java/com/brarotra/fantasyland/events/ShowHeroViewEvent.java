/*
 * Carries a HeroViewType under EventType.ShowHeroView.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class ShowHeroViewEvent extends Event
{
	private HeroViewType viewType; 
	
	/**
	 * Defaults to HeroViewType.None rather than null, so getViewType never returns null for events
	 * built this way.
	 */
	public ShowHeroViewEvent()
	{
		super(EventType.ShowHeroView);
		viewType = HeroViewType.None;
	}

	public ShowHeroViewEvent(HeroViewType viewType)
	{
		super(EventType.ShowHeroView);
		this.viewType = viewType;
	}
	
	public HeroViewType getViewType()
	{
		return viewType;
	}
}
