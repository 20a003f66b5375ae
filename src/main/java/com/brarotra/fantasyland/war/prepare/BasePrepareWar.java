/*
 * Shared base for war preparation scenes, in which the player edits one army segment at a time.
 * warSetup holds the segments. layoutView shows the current segment's counts, limits and layout,
 * and fightScene is the touch-driven overlay over it. Confirming saves the view's type counts and
 * own-side spells into the current segment, advances to the next one, and redraws. This class
 * never assigns warSetup, so it must be set before any method that reads it runs. fightScene is
 * created lazily and released on stop.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.menu.PrepareBattleScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorHud;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland.war.layout2.SegmentEntry;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.ui.UiUtils;

import java.util.List;

public abstract class BasePrepareWar extends BaseWarScene {

	protected PrepareLayoutData layoutData;
	protected BattleArmyState layoutView;
	protected BaseFightingScene fightScene;
	/**
	 * Not assigned in this class; applyLayout, updateLayoutView, showSideTitle, getButtonArray,
	 * insertArmy and refreshArmy all read it.
	 */
	protected SegmentLayoutManager warSetup;
	protected ArmyData$HeroInType heroInType;

	/**
	 * Passed to layoutView.initBattle on every redraw; -1 is the starting value.
	 */
	protected int selectedIndex = -1;

	public BasePrepareWar(WarManager warManager, PrepareLayoutData layoutData) {
		super(warManager);
		layoutView = new BattleArmyState(warManager);
		this.layoutData = layoutData;

		// Derived once from the layout type at construction; later changes to layoutType don't
		// update it.
		heroInType = ArmyData$HeroInType.fromLayoutType(layoutData.layoutType);
	}

	/**
	 * Touches before the scene exists, or after stop, are ignored.
	 */
	@Override
	public void onTouch(float screenX, float screenY) {
		if (fightScene != null) {
			fightScene.handleTouchMove(screenX, screenY);
		}
	}

	@Override
	protected void prepareBattle() {
		ResourcePreloader.addAllUnitResources();
	}

	@Override
	public void onTouchUp(float screenX, float screenY) {
		if (fightScene != null) {
			fightScene.handleTouchUp(screenX, screenY);
		}
	}

	@Override
	protected void createOverlay() {
	}

	public void applyLayout() {
		// Saves the view's per-type counts and the own side's spell list into the current segment.
		warSetup.updateCurrent(layoutView.getTypeCounts(), warManager.getItemManager().getSpellList(true));
	}

	/**
	 * The order matters: save into the current segment, then advance, then redraw, so the redraw
	 * shows the new current segment.
	 */
	public void confirmLayout() {
		applyLayout();
		warSetup.advance();
		enterBattle();
	}

	protected void enterBattle() {
		updateLayoutView();
		showFightingScene();
	}

	protected void showFightingScene() {
		// The scene is built once; later calls only clear its selection.
		if (fightScene == null) {
			fightScene = new PrepareBattleScene(layoutView, this);
			warManager.addFightingHud(fightScene);
			fightScene.reset();
		} else {
			fightScene.clearSelection();
		}
	}

	protected void updateLayoutView() {
		// The own side's items are cleared before the current segment's layout is added, so
		// layouts from earlier segments don't stack up.
		warManager.getItemManager().removeSide(true);
		SegmentEntry segment = warSetup.getCurrent();
		layoutView.initBattle(segment.counts, segment.limits, segment.replacements, segment.layout, selectedIndex);
		if (segment.layout != null)
			warManager.getItemManager().addSegment(segment.layout, true);
	}

	public void showSideTitle() {
		// Show main force and side force title.
		int messageId = (warSetup.getCurrent().layout.getName().equals(DataManager.instance.getUserName())) ? R.string.main_army : R.string.side_army;
		WarriorHud panel = warContext.getArmy(true);
		// No title is set when the own-side panel doesn't exist yet.
		if (panel != null) {
			panel.getInfoBar().setName(UiUtils.getString2(messageId));
		}
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case Cancel:
			GameManager.instance.onStart();
			break;
		default:
			super.onEvent(event);
			break;
		}
	}

	public void insertArmy(PlayerData2 data, String leaderName, ArmyData$HeroInType formationType) {
		SegmentEntry entry = warSetup.addSegment(data, leaderName, formationType, null);
		List segments = layoutData.layout.getSegments();
		// A first segment of the same leader stays in front.
		if (segments.size() > 0 && ((BattleSegmentLayout) segments.get(0)).getName().equals(leaderName))
			segments.add(1, entry.layout);
		else
			segments.add(0, entry.layout);
	}

	@Override
	public void stop() {
		super.stop();
		if (fightScene != null) {
			fightScene.release();
			// Cleared so that the next showFightingScene builds a fresh scene.
			fightScene = null;
		}
	}

	@Override
	public boolean isInBounds(float x, float y) {
		// Returns false when there is no scene; otherwise returns whether the scene took the touch
		// down.
		return fightScene != null && fightScene.handleTouchDown(x, y);
	}

	/**
	 * Saves the shown army and switches to the next one; true when another segment is now shown.
	 */
	public boolean refreshArmy() {
		SegmentEntry previous = warSetup.getCurrent();
		confirmLayout();
		// Compares references: if advancing left the same entry current, the result is false.
		return warSetup.getCurrent() != previous;
	}

	public int getButtonArray() {
		// Uses the same main-army test as showSideTitle to choose between the two button sets.
		return warSetup.getCurrent().layout.getName().equals(DataManager.instance.getUserName()) ? R.array.altas3_btn_fort : R.array.altas3_btn_castle;
	}

	public PrepareLayoutData getLayoutData() {
		return layoutData;
	}

	public boolean tryConfirm() {
		// Short-circuiting means city 1 is only read when the city count is not 1.
		if (DataManager.instance.getCityCount() == 1
			 || !DataManager.instance.getCity(1).isTutorialDone()) {
			ErrorDialogs.showResMessage(R.string.only_onecity);
		} else if (layoutData.layoutType == PrepareLayoutData$LayoutType.CastleLayout && !layoutData.layout.canAddHelper(DataManager.instance.getUserId(), DataManager.instance.getMaxHelpDefence())) {
			ErrorDialogs.showResMessage(R.string.error_max_help_defence);
		} else {
			confirmLayout();
			return true;
		}
		return false;
	}
}
