/*
 * Cancel action of the battle result dialog; running it posts a Cancel event through EventManager.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class BattleResultCancelTask implements Runnable
{
	final BattleResultDialog owner;
	BattleResultCancelTask(BattleResultDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() 
	{
		EventManager.instance.post(EventType.Cancel);
	}
}
