/*
 * Scene for an actual fight: on entry it picks a war state class from the type in its
 * FightingInfoData and hands that state to GameManager in WarFighting mode. The fight info comes
 * either from the constructor or, with no arguments, from a value taken from HandlerActivity. Two
 * static checks look at the scene SceneManager has current and tell a task fight, one of type Task
 * with task ids, from any other fight.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.battlemode.AdminWarHandler;
import com.brarotra.fantasyland.war.battlemode.AdventureDoubleHeroWar;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.fantasyland.war.battlemode.ArenaWar;
import com.brarotra.fantasyland.war.battlemode.BossWar;
import com.brarotra.fantasyland.war.battlemode.FightingWar;
import com.brarotra.fantasyland.war.battlemode.PrepareWar;
import com.brarotra.fantasyland.war.battlemode.WarQuitHandler;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;

public class FightingScene extends WarScene
{
	private FightingInfoData fightingInfo;
	
	// Takes the fighting info handed over under the "fight" key.
	public FightingScene()
	{
		// No activity or parent activity class is given on this path.
		super(null, null);
		fightingInfo = (FightingInfoData)HandlerActivity.takeValue("fight");
	}
	
	public FightingScene(FightingInfoData fightingInfo, Class activityClass, Class parentActivityClass)
	{
		super(activityClass, parentActivityClass);
		this.fightingInfo = fightingInfo;
	}
	
	public static boolean isNormalFight()
	{
		Scene scene = SceneManager.instance.getCurrentScene();
		// True for any current FightingScene unless its info is of type Task with non-null
		// taskIds, so for non-null info it is the exact opposite of isTaskFight.
		return scene != null 
				&& scene instanceof FightingScene
				&& (((FightingScene)scene).getFightingInfo().type != FightingInfoData$FightingType.Task || ((FightingScene)scene).getFightingInfo().taskIds == null);
	}
	
	public static boolean isTaskFight() 
	{
		Scene scene = SceneManager.instance.getCurrentScene();
		if (scene != null && scene instanceof FightingScene)
		{
			FightingInfoData fightingInfo = ((FightingScene)scene).getFightingInfo();
			return fightingInfo != null && fightingInfo.type.equals(FightingInfoData$FightingType.Task) && fightingInfo.taskIds != null;
		}
		return false;
	}

	@Override
	public void onEnter2() {
		// Calling super first makes WarScene create warManager, which every war state below is
		// built with.
		super.onEnter2();
		
		FightingWar war = null;
		// A type with no case here leaves war null, and null is then what setModeAndState
		// receives.
		switch (fightingInfo.type)
		{
		case Rescue:
			war = new WarQuitHandler(warManager, fightingInfo);
			break;
		case Arena:
			war = new ArenaWar(warManager, fightingInfo);
			break;
		case Task:
			war = new AdminWarHandler(warManager, fightingInfo);
			break;
		case Adventure:
			war = new AdventureWar(warManager, fightingInfo);
			break;
		case AdventureDoubleHero:
			war = new AdventureDoubleHeroWar(warManager, fightingInfo);
			break;
		case Zombie:
			war = new PrepareWar(warManager, fightingInfo);
			break;
		case Boss:
			war = new BossWar(warManager, fightingInfo);
			break;
		}
		
		GameManager.instance.setModeAndState(GameManager.Mode.WarFighting, war);
	}
	
	public FightingInfoData getFightingInfo()
	{
		return fightingInfo;
	}
}
