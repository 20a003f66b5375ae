/*
 * Scene for arranging an army before a war: on entry it maps the layout type of its
 * PrepareLayoutData to a prepare state and puts GameManager into WarSetArmy mode with it. Some
 * layout types share one state class, such as the three send-army and friend types, or conquer and
 * castle layouts. The music also depends on the layout type, through an override of the hook that
 * WarScene calls while entering. A static runnable is kept that starts GameManager when run.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.war.prepare.ArenaPrepareLayout;
import com.brarotra.fantasyland.war.prepare.AllianceJoinWar;
import com.brarotra.fantasyland.war.prepare.BasePrepareWar;
import com.brarotra.fantasyland.war.prepare.BattleLayoutPrepare;
import com.brarotra.fantasyland.war.prepare.ChampionPrepare;
import com.brarotra.fantasyland.war.prepare.DraftPrepareState;
import com.brarotra.fantasyland.war.prepare.GambleWarState;
import com.brarotra.fantasyland.war.prepare.HelpAttackState;
import com.brarotra.fantasyland.war.prepare.HelpDefenceState;
import com.brarotra.fantasyland.war.prepare.PrepareLayoutState;
import com.brarotra.fantasyland.war.prepare.RemotePrepareState;
import com.brarotra.fantasyland.war.prepare.SimulatedBattlePrepare;
import com.brarotra.fantasyland.war.prepare.TiantiPrepareWar;

public class PrepareLayoutScene extends WarScene
{
	private PrepareLayoutData layoutData;
	/**
	 * A single instance shared by all scenes of this class; running it calls GameManager's
	 * onStart.
	 */
	public static Runnable gameTickTask = new GameTickRunnable();
	
	public PrepareLayoutScene(PrepareLayoutData dataLayout, Class activityClass, Class parentActivityClass)
	{
		super(activityClass, parentActivityClass);
		layoutData = dataLayout;
	}
	
	@Override
	public void onEnter2()
	{
		// Must come first: WarScene's entry builds warManager and then calls initGameServices,
		// which here reads layoutData already set by the constructor.
		super.onEnter2();
		
		BasePrepareWar prepareState = null;
		// Layout types without a case leave prepareState null, and that null is passed to
		// GameManager unchanged.
		switch (layoutData.layoutType)
		{
		case AlliLayout:
			prepareState = new AllianceJoinWar(warManager, layoutData);
			break;
		case GambleLayout:
			prepareState = new GambleWarState(warManager, layoutData);
			break;
		case SendArmyLayout:
		case SendArmyLayoutWithFriend:
		case FightWithFriend:
			prepareState = new PrepareLayoutState(warManager, layoutData);
			break;
		case ConquerLayout:
		case CastleLayout:
			prepareState = new BattleLayoutPrepare(warManager, layoutData);
			break;
		case Multiplayer:
			prepareState = new RemotePrepareState(warManager, layoutData);
			break;
		case AttackForFriend:
			prepareState = new HelpAttackState(warManager, layoutData);
			break;
		case DefenceForFriend:
			prepareState = new HelpDefenceState(warManager, layoutData);
			break;
		case ChampionTopPlayer:
			prepareState = new SimulatedBattlePrepare(warManager, layoutData);
			break;
		case ChampionLayout:
			prepareState = new ChampionPrepare(warManager, layoutData);
			break;
		case TiantiLayout:
			prepareState = new TiantiPrepareWar(warManager, layoutData);
			break;
		case ArenaLayout:
			prepareState = new ArenaPrepareLayout(warManager, layoutData);
			break;
		case SeawarLayout:
			prepareState = new DraftPrepareState(warManager, layoutData);
			break;
		}
		GameManager.instance.setModeAndState(Mode.WarSetArmy, prepareState);
	}
	
	public PrepareLayoutData getLayoutData()
	{
		return layoutData;
	}

	@Override
	protected void initGameServices()
	{
		// Multiplayer and AlliLayout play the alternate war music in place of the base music,
		// while every other type keeps WarScene's choice.
		switch (layoutData.layoutType)
		{
		case Multiplayer:
		case AlliLayout:
			SoundManager.instance.playWarMusicAlt();
			break;

		default:
			super.initGameServices();
			break;
		}
	}
}
