/*
 * Carries three integers under EventType.RefreshBattleStatistic; the fields are public and
 * mutable, so receivers read them directly and can also change them.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class BattleStatisticEvent extends Event
{
	public int statistic1;
	public int statistic2;
	public int statistic3;
	
	public BattleStatisticEvent(int s1, int s2, int s3)
	{
		super(EventType.RefreshBattleStatistic);
		this.statistic1 = s1;
		this.statistic2 = s2;
		this.statistic3 = s3;
	}
}
