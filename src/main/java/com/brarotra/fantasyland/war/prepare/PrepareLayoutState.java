/*
 * Prepares an army layout before a war. setupArmies either reuses the SegmentLayoutManager stored
 * in the layout data or builds a new one from the player's main city and, for most layout types, a
 * second player's army, then stores it back and enters battle. onFinish writes the non-empty
 * segments and changed names into the data and, depending on the layout type, saves the layout or
 * posts a dialog.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.NamedLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;

public class PrepareLayoutState extends BasePrepareWar
{
	public PrepareLayoutState(WarManager warManager, PrepareLayoutData data)
	{
		super(warManager, data);
	}
	
	private void loadLayouts(boolean loadSecondaryArmy)
	{
		// The main city army is inserted first, followed by player 1's army when that player
		// exists, both under the local player key.
		insertArmy(DataManager.instance.getMainCity(), DataManager.instance.getPlayerKey(), heroInType);
		if (loadSecondaryArmy)
		{
			PlayerData2 playerData2 = DataManager.instance.getPlayer(1);
			if (playerData2 != null)
				insertArmy(playerData2, DataManager.instance.getPlayerKey(), heroInType);
		}
		// Only non-empty segments are written into the layout.
		layoutData.layout.setSegments(warSetup.getNonEmptyLayouts());
	}
	
	@Override
	public void start()
	{
		super.start();
    	warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_armygo);
	}
	
	@Override
	protected void showFightingScene()
	{
		super.showFightingScene();
		showSideTitle();
		fightScene.refreshButtons();
	}
	
	@Override
	protected void setupArmies()
	{
		// Reusing the stored handler keeps earlier edits; rebuildActive refreshes it instead of
		// reloading armies.
		if (layoutData.dataHandler != null)
		{
			warSetup = layoutData.dataHandler;
			warSetup.rebuildActive();
		}
		else
		{
			warSetup = new SegmentLayoutManager();
			// Layout types not listed leave the new manager empty.
			switch (layoutData.layoutType)
			{
			case SendArmyLayout:
			case AlliLayout:
			case ChampionLayout:
			case ChampionTopPlayer:
			case FightWithFriend:
			case TiantiLayout:
				loadLayouts(true);
				break;
			case SendArmyLayoutWithFriend:
				loadLayouts(false);
				break;
			}
			// The snapshot is taken after loading and before any edits.
			warSetup.updateSnapshot();
		}
		layoutData.dataHandler = warSetup;
		// The menu (fightScene) is made here, as in the other prepare states.
		enterBattle();
		// Confirm is shown only when at least one army is placed.
		if (!warSetup.isEmpty())
			fightScene.setConfirmVisible(true);
	}

	@Override
	public void onFinish()
	{
		// The layout is applied before segments and changed names are read from warSetup.
		applyLayout();
		layoutData.layout.setSegments(warSetup.getNonEmptyLayouts());
		layoutData.items = warSetup.getChangedNames();

		switch (layoutData.layoutType)
		{
		// Only these two types save the layout, cast to NamedLayoutData; SendArmyLayoutWithFriend
		// instead posts a dialog and shows confirm again.
		case SendArmyLayout:
		case FightWithFriend:
			DataManager.instance.addLayout((NamedLayoutData)layoutData);
			break;
		case SendArmyLayoutWithFriend:
			HandlerActivity.postDialog(330);
			fightScene.setConfirmVisible(true);
			break;
		}
	}
}
