/*
 * Dialog action that unpauses the battle when the player continues.
 */
package com.brarotra.fantasyland.war.battlemode;

class ContinueAction implements Runnable
{
	final FightingWar owner;
	
	ContinueAction(FightingWar owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.stopBattleTimer();
	}
}
