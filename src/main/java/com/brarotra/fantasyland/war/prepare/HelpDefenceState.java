/*
 * Edits a help-defence layout for the visited player's current city. fillSegments either reuses a
 * stored handler or builds a single entry, taken from the first segment whose player is known or
 * else from the player's own army. onFinish leaves an unmodified layout unsaved. Otherwise it asks
 * for confirmation when the current entry has no layout, and saves at once through saveAndExit
 * when it has one.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Map;

public class HelpDefenceState extends BasePrepareState
{
	public HelpDefenceState(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
		selectedIndex = DataManager.instance.getVisitedPlayer().indexOfCurrentCity();
	}

	@Override
	public void start()
	{
		super.start();
		warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_setarmy);
		fightScene.setConfirmVisible(true);
	}

	@Override
	public void onFinish()
	{
		applyLayout();
		// With nothing modified the screen returns through GameManager.onStart and nothing is
		// saved.
		if (!warSetup.hasModified())
			GameManager.instance.onStart();
		else
		{
			// A null layout on the current entry triggers the confirm_to_withdraw_help prompt;
			// confirming runs HelpDefenceConfirmTask, which calls saveAndExit.
			if (warSetup.getCurrent().layout == null)
				ErrorDialogs.showResConfirm(R.string.confirm_to_withdraw_help, new HelpDefenceConfirmTask(this));
			else
				saveAndExit();
		}
	}

	@Override
	protected void fillDefaults()
	{
		hintText = " "
				+ UiUtils.formatResource(R.string.helpdefence_layout,
						com.brarotra.fantasyland.ui.UiUtils.toRewardImageTag(DataManager.instance.getVisitedPlayer().getArmyData()
								.getDeAdd())) + " ";
		showHint();
	}

	final void saveAndExit()
	{
		// Copies the manager's segment layouts back into layoutData so the saved layout holds the
		// edits.
		layoutData.layout.setSegments(warSetup.getLayouts());
		DataManager.instance.saveLayout(layoutData);
	}

	@Override
	protected void fillSegments()
	{
		if (layoutData.dataHandler == null)
		{
			warSetup = new SegmentLayoutManager();

			// use the first segment whose player data is available
			boolean attacked = false;
			// The visited player's soldier levels go to applyArmy in both branches below,
			// whichever player's army supplies the rest.
			Map toggleHelpMap = DataManager.instance.getVisitedPlayer().getArmyData().getSoldierLevels();
			BattleLayout battleLayout = layoutData.layout;
			for (int i = 0; i < battleLayout.getSegmentCount(); i++)
			{
				BattleSegmentLayout segmentLayout = battleLayout.getSegment(i);
				PlayerData2 playerData = DataManager.instance.findPlayer(segmentLayout.getKey());
				if (playerData == null)
					continue;

				applyArmy(playerData.getArmyData(), playerData.getLevel(), toggleHelpMap);
				warSetup.addEntry(selected, limits, null, segmentLayout);
				attacked = true;
				// break keeps this to one entry: the first segment with a known player, not every
				// such segment.
				break;
			}

			// Reached when no segment's player is found, including a layout with no segments; the
			// player's own army then fills a new segment.
			if (!attacked)
			{
				PlayerData2 playerData = DataManager.instance.getMyPlayer();
				applyArmy(playerData.getArmyData(), playerData.getLevel(), toggleHelpMap);
				warSetup.addEntry(selected, limits, null, new BattleSegmentLayout(playerData));
			}
			warSetup.updateSnapshot();
		}
		else
		{
			warSetup = layoutData.dataHandler;
			warSetup.rebuildActive();
			fightScene.setConfirmVisible(true);
		}
	}
}
