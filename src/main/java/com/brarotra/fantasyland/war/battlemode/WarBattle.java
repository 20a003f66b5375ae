/*
 * Shared flow for segment-based battles, where a SegmentLayoutManager stage holds one segment per
 * army and fightingInfo.layout's segment list mirrors it. loadArmies adds the main player's army
 * and that of player data 1. enterBattle loads the current segment into the army manager and the
 * item manager's left side. refreshLayouts writes live counts and spells back into the current
 * segment, and stopWar and both view methods call it before copying the non-empty segments into
 * the layout. The two view methods also keep the stage in fightingInfo.segmentManager and queue a
 * WarViewScene.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.WarLayoutState;
import com.brarotra.fantasyland.war.layout2.SegmentEntry;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import java.util.List;

public abstract class WarBattle extends FightingWar
{
	/**
	 * Must be assigned before any method here runs; BossWar assigns it in setupArmies.
	 */
	protected SegmentLayoutManager battleStage;

	public WarBattle(WarManager warManager, FightingInfoData fightingInfo)
	{
		super(warManager, fightingInfo);
	}

	/**
	 * The double-hero and boss battles keep their segments in doubleHeroLayout, which then stands
	 * as the layout the stage fills.
	 */
	protected void init()
	{
		if (fightingInfo.layout == null)
			fightingInfo.layout = fightingInfo.doubleHeroLayout;
	}

	protected void addArmy(PlayerData2 playerData, String playerId)
	{
		SegmentEntry entry = battleStage.addSegment(playerData, playerId, ArmyData$HeroInType.BothHeroIn, fightingInfo.enemyTypeMap);
		List<BattleSegmentLayout> ids = fightingInfo.layout.getSegments();
		// If the list's first segment already has this playerId, the new layout goes second;
		// otherwise it goes to the front, as on an empty list.
		if (ids.size() > 0 && ids.get(0).getKey().equals(playerId))
			ids.add(1, entry.layout);
		else
			ids.add(0, entry.layout);
	}

	@Override
	protected void stopWar()
	{
		refreshLayouts();
		BattleSegmentLayout[] nonEmptyLayouts = battleStage.getNonEmptyLayouts();
		// An empty stage clears the items without adding a segment back.
		if (nonEmptyLayouts == null || nonEmptyLayouts.length == 0 || battleStage.getCurrent().layout != nonEmptyLayouts[0])
		{
			warManager.getItemManager().removeSide(true);
			if (nonEmptyLayouts != null && nonEmptyLayouts.length > 0)
				warManager.getItemManager().addSegment(nonEmptyLayouts[0], true);
		}
		// With init's fallback this is the same object as doubleHeroLayout.
		fightingInfo.layout.setSegments(nonEmptyLayouts);
		warManager.startFighting(fightingInfo.layout.toArmy(), fightingInfo.rightArmy);
	}

	@Override
	protected void prepareBattle()
	{
		ResourcePreloader.addAllUnitResources();
		// A null right army skips only the enemy's resources; all unit resources are still queued.
		if (fightingInfo.rightArmy != null)
			ResourcePreloader.addArmyResources(fightingInfo.rightArmy.getUnits());
	}

	public boolean canStartWar()
	{
		// With exactly one city the check stops before getPlayerData(1) is called; otherwise
		// player data 1 must exist and have finished the tutorial.
		if (DataManager.instance.getCityCount() == 1 || !DataManager.instance.getPlayerData(1).isTutorialDone())
		{
			ErrorDialogs.showResMessage(R.string.only_onecity);
			return false;
		}
		else
		{
			// Saves the current segment and advances the stage first, so enterBattle loads the
			// next segment.
			prepareBattle2();
			enterBattle();
			return true;
		}
	}

	protected void refreshLayouts()
	{
		// The spell list and the removeSide and addSegment calls in this class all pass true, so
		// they work on the same side.
		battleStage.updateCurrent(armyManager.getTypeCounts(), warManager.getItemManager().getSpellList(true));
	}

	protected void prepareBattle2()
	{
		refreshLayouts();
		battleStage.advance();
	}

	protected void enterBattle()
	{
		// Clears the side first so only the current segment's items remain; a segment with a null
		// layout leaves the side empty.
		warManager.getItemManager().removeSide(true);
		SegmentEntry entry = battleStage.getCurrent();
		armyManager.initBattle(entry.counts, entry.limits, entry.replacements, entry.layout, -1);
		if (entry.layout != null)
			warManager.getItemManager().addSegment(entry.layout, true);
		battleView.clearSelection();
	}

	/** Open attack set view. */
	public void openAttackSetView()
	{
		refreshLayouts();
		fightingInfo.layout.setSegments(battleStage.getNonEmptyLayouts());
		// An empty stage shows a message and leaves segmentManager unchanged, so no view opens.
		if (battleStage.isEmpty())
			ErrorDialogs.showResMessage(R.string.no_armyinbattle);
		else
		{
			// Storing the stage lets a later setupArmies reuse it instead of building a new one.
			fightingInfo.segmentManager = battleStage;
			WarSceneData warSceneData = new WarSceneData();
			warSceneData.viewType = WarViewScene$WarViewType.AttackSetView;
			warSceneData.mainLayout = fightingInfo.layout;
			warSceneData.fightingInfo = fightingInfo;
			WarViewScene scene = new WarViewScene(null, null);
			scene.setViewInfo(warSceneData);
			EventManager.instance.enqueue(new SceneChangeEvent(scene));
		}
	}

	/** Open double enemy view. */
	public void openDoubleEnemyView()
	{
		refreshLayouts();
		fightingInfo.layout.setSegments(battleStage.getNonEmptyLayouts());
		fightingInfo.segmentManager = battleStage;
		WarSceneData warSceneData = new WarSceneData();
		warSceneData.viewType = WarViewScene$WarViewType.DoubleEnemyView;
		// This view shows a layout built from the right army and its owner rather than the main
		// layout.
		warSceneData.useMainLayout = false;
		warSceneData.altLayout = WarLayoutState.buildLayout(fightingInfo.rightArmy, fightingInfo.getOwner());
		warSceneData.fightingInfo = fightingInfo;
		WarViewScene scene = new WarViewScene(null, null);
		scene.setViewInfo(warSceneData);
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
	}

	public int getButtonsResId()
	{
		// Fort buttons appear when the current segment belongs to the logged-in player, castle
		// buttons otherwise.
		return battleStage.getCurrent().layout.getKey().equals(DataManager.instance.getPlayerId()) ? R.array.altas3_btn_fort : R.array.altas3_btn_castle;
	}

	protected void loadArmies()
	{
		// Both calls pass the main player's id, so addArmy's ordering decides whether the second
		// segment goes first or second.
		addArmy(DataManager.instance.getMainPlayerData(), DataManager.instance.getPlayerId());
		PlayerData2 playerData = DataManager.instance.getPlayerData(1);
		// The second army is skipped when there is no player data 1.
		if (playerData != null)
			addArmy(playerData, DataManager.instance.getPlayerId());
		// Settings are applied only after all segments have been added to the layout.
		fightingInfo.layout.applySettings(DataManager.instance.getLayoutSettings());
	}
}
