/*
 * Drives the castle and conquer layout setup. setupArmies either reuses the segment manager kept
 * in layoutData.dataHandler or builds a new one from the players' free soldiers, then calls
 * enterBattle and the per-type step in confirmLayout2. onFinish applies the layout and saves it
 * only when the manager reports modifications or changes; for a conquer layout left empty, it asks
 * for confirmation first. An unchanged layout just restarts the game. warSetup and
 * layoutData.dataHandler hold the same manager, so a later pass starts from it.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BattleLayoutPrepare extends BasePrepareWar
{

	public BattleLayoutPrepare(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
	}
	
	/**
	 * Searches the layout's segments by player key. Only a player with no segment gets an army
	 * inserted, owned by player 1's key when in an alliance and by the local player key otherwise.
	 */
	private void addLayoutIfAbsent(PlayerData2 player)
	{
		boolean found = false;
		for (BattleSegmentLayout segment : layoutData.layout.getSegments())
		{
			if (segment.getKey().equals(player.getKey()))
			{
				found = true;
				break;
			}
		}
		String dataOwner = DataManager.instance.isInAlliance() ? DataManager.instance.getPlayer(1).getKey() : DataManager.instance.getPlayerKey();
		if (!found)
			insertArmy(player, dataOwner, heroInType);
	}

	/**
	 * CastleLayout hides the confirm button. ConquerLayout builds the own side's army from the
	 * user account, using the first segment's wall hp as the army maximum and the layout's unit
	 * count. Every type then gets the side title.
	 */
	private void confirmLayout2()
	{
		switch (layoutData.layoutType)
		{
		case CastleLayout:
			fightScene.setConfirmVisible(false);
			break;
		case ConquerLayout:
			UserAccount myself = DataManager.instance.getUserData().getContext().getUserAccount();
			String mykey = myself.getName();
			int icon = myself.getIconIndex();
			int battleLevel = myself.getLevel();
			int myUnitCount = layoutData.layout.getUnitCount();
			int maxArmy = layoutData.layout.getSegment(0).getWallHp();
			boolean vip = myself.isVip();
			warContext.createArmyByCount(true, mykey, battleLevel, maxArmy, icon, vip, myUnitCount, myself.getPvpLevel());
			break;
		default:
			break;
		}
		showSideTitle();
	}

	/**
	 * Reads the current layout and changed names back from warSetup. Conquer layouts go to
	 * saveConquerLayout and every other type to saveLayout. It is called by onFinish directly, or
	 * by ConquerWithdrawTask after the withdraw confirmation.
	 */
	final void saveLayout()
	{
		layoutData.layout = warSetup.getBattleLayout();
		layoutData.items = warSetup.getChangedNames();
		if (layoutData.layoutType == PrepareLayoutData$LayoutType.ConquerLayout)
			DataManager.instance.saveConquerLayout(layoutData);
		else
			DataManager.instance.saveLayout(layoutData);
	}

	/**
	 * Collects the mobile ids of segments whose key matches a local player. It returns null rather
	 * than an empty list when the layout is null or no matching segment has ids, so callers must
	 * check for null; duplicate ids are kept.
	 */
	protected Collection<Integer> collectSegmentUnits(BattleLayout layout)
	{
		List<Integer> units = null;
		if (layout != null)
		{
			for (BattleSegmentLayout segment : layout.getSegments())
			{
				String name = segment.getKey();
				// Only segments that belong to local players
				if (DataManager.instance.findPlayer(name) != null)
				{
					Collection<Integer> segmentUnits = segment.getMobileIds();
					if (segmentUnits != null)
					{
						if (units == null)
							units = new ArrayList<Integer>();
						units.addAll(segmentUnits);
					}
				}
			}
		}
		return units;
	}

	@Override
	public void start()
	{
		super.start();
		// Castle layouts hide this button again in confirmLayout2.
		fightScene.setConfirmVisible(true);
		warManager.getWarField().setBackground(layoutData.layoutType.getBackgroundRes(), false, R.array.altas3_setarmy);
	}

	@Override
	protected void showFightingScene()
	{
		super.showFightingScene();
		// Only castle layouts repeat the side title on every show.
		if (layoutData.layoutType.equals(PrepareLayoutData$LayoutType.CastleLayout))
			showSideTitle();
		fightScene.refreshButtons();
	}

	@Override
	protected void setupArmies()
	{
		// A manager left by an earlier pass is rebuilt and reused, so its entries carry over
		// instead of being recreated.
		if (layoutData.dataHandler != null)
		{
			warSetup = layoutData.dataHandler;
			warSetup.rebuildActive();
		}
		else
		{
			warSetup = new SegmentLayoutManager();
			switch (layoutData.layoutType)
			{
			case CastleLayout:
				buildSegments();
				break;

			case ConquerLayout:
				ArmyData armyData = DataManager.instance.getArmyData();
				// The heroes already in the garrison are not offered again, as buildSegments leaves them out.
				Map<GlobalType, Integer> freeSoldiers = new HashMap<GlobalType, Integer>(armyData.getSoldiersByHeroIn(heroInType));
				Collection<Integer> placedUnits = collectSegmentUnits(layoutData.layout);
				// Each placed id removes a whole soldier entry from the copy, not a single unit;
				// for example, ids [5, 5] remove the key fromId(5) once. Because the copy is a new
				// HashMap, armyData's own map is left unchanged.
				if (placedUnits != null)
				{
					for (Integer id : placedUnits)
						freeSoldiers.remove(GlobalType.fromId(id.intValue()));
				}
				// A conquer layout gets a single entry, bound to segment 0.
				warSetup.addEntry(freeSoldiers, armyData.getSoldierLevels(), armyData.getHeroLevels(heroInType), layoutData.layout.getSegment(0));
				break;

			default:
				break;
			}
			// The snapshot is taken after all entries are added, and only for a freshly built
			// manager.
			warSetup.updateSnapshot();
		}
		layoutData.dataHandler = warSetup;
		enterBattle();
		confirmLayout2();
	}

	@Override
	public void onFinish()
	{
		applyLayout();
		// When nothing is modified or changed, nothing is saved and the game restarts.
		if (!warSetup.hasModified() && !warSetup.hasChanges())
		{
			GameManager.instance.onStart();
		}
		else
		{
			// An emptied conquer layout is saved only after the withdraw confirmation, through
			// ConquerWithdrawTask.
			if (layoutData.layoutType == PrepareLayoutData$LayoutType.ConquerLayout && warSetup.isEmpty())
			{
				ErrorDialogs.showResConfirm(R.string.confirm_to_withdraw_conquer, new ConquerWithdrawTask(this));
			}
			else
			{
				saveLayout();
			}
		}
	}
	
	/**
	 * Adds one manager entry per segment. A local player's segment gets that player's soldier
	 * levels, soldiers minus units already placed, and hero levels; any other segment gets an
	 * empty entry. Afterwards each non-current player, and last the current player, gets a segment
	 * if missing.
	 */
	protected void buildSegments()
	{
		BattleLayout destLayout = layoutData.layout;
		// Computed once before the loop, so units placed in any local segment are removed from
		// every player's soldier map.
		Collection<Integer> usedUnits = collectSegmentUnits(destLayout);
		for (BattleSegmentLayout segment : destLayout.getSegments())
		{
			String name = segment.getKey();
			PlayerData2 player = DataManager.instance.findPlayer(name);
			if (player != null)
			{
				ArmyData armyData = player.getArmyData();
				segment.setSoldierLevels(armyData.getSoldierLevels());
				Map<GlobalType, Integer> mySoldiers = armyData.getSoldiersByHeroIn(heroInType);

				// remove units already placed in segments
				if (usedUnits != null)
				{
					for (Integer id : usedUnits)
						mySoldiers.remove(GlobalType.fromId(id.intValue()));
				}
				warSetup.addEntry(mySoldiers, armyData.getSoldierLevels(), armyData.getHeroLevels(heroInType), segment);
			}
			else
			{
				// Segments of players not found locally stay in the manager with no soldiers or
				// levels.
				warSetup.addEntry(null, null, null, segment);
			}
		}

		PlayerData2 currentPlayer = DataManager.instance.getCurrentPlayer();
		for (int i = 0; i < DataManager.instance.getPlayerCount(); i++)
		{
			PlayerData2 player = DataManager.instance.getPlayer(i);
			if (!player.getKey().equals(currentPlayer.getKey()))
				addLayoutIfAbsent(player);
		}
		addLayoutIfAbsent(currentPlayer);
	}
}
