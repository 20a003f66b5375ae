/*
 * Carries one skill index under EventType.HeroSkillLaunch; the index is stored unchecked, so its
 * valid range is up to the receiver.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class HeroSkillLaunchEvent extends Event
{	
	private int skillIndex;

	public HeroSkillLaunchEvent(int index)
	{
		super(EventType.HeroSkillLaunch);
		skillIndex = index;
	}
	
	public int getSkillIndex()
	{
		return skillIndex;
	}
}
