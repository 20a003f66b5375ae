/*
 * When run, and only if the map holds battle data, it publishes the attacking and defending army
 * names and their attack and defence values through HandlerActivity, then posts dialog 369;
 * otherwise it does nothing.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.activities.HandlerActivity;

class AttackReportTask implements Runnable
{
	final LogicMap map;
	
	AttackReportTask(LogicMap map)
	{
		this.map = map;
	}

	@Override
    public void run()
    {
		if (map.battleData != null)
		{
			HandlerActivity.putValue("attackUser", map.getAttackDeck().getArmyName());
			HandlerActivity.putValue("de_user", map.getDefenceDeck().getArmyName());
			HandlerActivity.putValue("attack", map.getAttackValue());
			HandlerActivity.putValue("defence", map.getDefenceValue());
			HandlerActivity.postDialog(369);
		}
    }
}
