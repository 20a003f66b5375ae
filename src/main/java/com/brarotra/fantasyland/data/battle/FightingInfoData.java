/*
 * Carries the setup of one fight to the battle code: its kind, the two armies or the layouts they
 * come from, the opponent shown as owner, and data for particular kinds such as task ids, item
 * values or extra values. Each set method fills the fields for one kind and sets type, except
 * setTaskWithExtras, which goes through setTask. Fields a setup does not touch keep their earlier
 * values, so reusing an instance for another kind can leave stale data. The boss, adventure and
 * zombie setups build a display owner with vip off and pvpLevel -1.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.activities.adventure.AdventureLevelParser;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FightingInfoData
{
	public Army2 leftArmy;
	public Army2 rightArmy;

	public FightingInfoData$FightingType type;
	public String userKey;

	public int level;

	/**
	 * The boss, adventure and zombie setups assign this directly and leave userKey unchanged;
	 * setOwner also updates userKey.
	 */
	private UserAccount.DraftInfo owner;
	public String rescueKey;
	public Map itemValues;

	public Integer[] taskIds;
	public String[] names;

	public BattleLayout arenaLayout;
	public BattleLayout doubleHeroLayout;
	public BattleLayout layout;

	public int[] extraValues;
	public Integer[] extraIds;

	public SegmentLayoutManager segmentManager;
	public Map stats;

	// Set by the war code: the adventure dialogs and task guide pages still to show, and the
	// enemy unit counts by type.
	public int[] dialogIds;
	public String[] guideData;
	public Map enemyTypeMap;

	public UserAccount.DraftInfo getOwner()
	{
		return owner;
	}

	public void setBossEnemy(int level, Army2 left, Army2 right)
	{
		type = FightingInfoData$FightingType.Boss;
		owner = new UserAccount.DraftInfo();
		owner.name = UiUtils.getString2(R.string.enemy);
		owner.iconIndex = UserIconHelper.maxIndex;
		owner.setVip(false);
		owner.pvpLevel = -1;
		leftArmy = left;
		rightArmy = right;
		// When the right army has a focus unit, its display name and icon replace the generic
		// enemy ones.
		ArmyUnit mainUnit = rightArmy.getFocusUnit();
		if (mainUnit != null)
		{
			owner.name = ItemConfigs.INSTANCE.getDisplayName(mainUnit.getId());
			owner.iconIndex = UserIconHelper.getTypeOffset(mainUnit.getId());
		}
		else
		{
			owner.name = UiUtils.getString2(R.string.enemy);
			owner.iconIndex = UserIconHelper.maxIndex;
		}

		owner.setVip(false);
		owner.pvpLevel = -1;
		doubleHeroLayout = new BattleLayout();
		this.level = level;
	}

	public void setAdventure(Army2 left, Army2 right, int level, AdventureData.AdventureMode heroMode, int[] extraValues)
	{
		owner = new UserAccount.DraftInfo();
		if (heroMode == AdventureData.AdventureMode.SingleHero)
			type = FightingInfoData$FightingType.Adventure;
		else
		{
			type = FightingInfoData$FightingType.AdventureDoubleHero;
			doubleHeroLayout = new BattleLayout();
		}

		leftArmy = left;
		// A null left army is allowed, but the right army must be non-null because its focus unit
		// is read.
		if (leftArmy != null)
			leftArmy.getCommander().applyHeroData(DataManager.instance.getHeroData());
		rightArmy = right;
		ArmyUnit mainUnit = rightArmy.getFocusUnit();
		if (mainUnit != null)
		{
			owner.name = ItemConfigs.INSTANCE.getDisplayName(mainUnit.getId());
			owner.iconIndex = UserIconHelper.getTypeOffset(mainUnit.getId());
		}
		else
		{
			owner.name = UiUtils.getString2(R.string.enemy);
			owner.iconIndex = UserIconHelper.maxIndex;
		}

		owner.setVip(false);
		owner.pvpLevel = -1;
		this.level = level;
		this.extraValues = extraValues;
	}

	public void setOwner(UserAccount.DraftInfo owner)
	{
		this.owner = owner;
		userKey = owner.key;
	}

	public void setArena(BattleLayout opponentArmy)
	{
		type = FightingInfoData$FightingType.Arena;
		arenaLayout = opponentArmy;
		// Owner and userKey come from the first segment, so the layout must hold one; setOwner
		// reads the key.
		setOwner(arenaLayout.getFirstOwner());
	}

	public void setRescue(PlayerData player, UserAccount opponentAccount)
	{
		type = FightingInfoData$FightingType.Rescue;
		layout = player.getArmyData().getCastleLayout();
		setOwner(opponentAccount.getDraftInfo());
		// Replaces the userKey that setOwner just set: userKey becomes the player's key and
		// rescueKey the opponent's.
		userKey = player.getUserAccount().getKey();
		rescueKey = opponentAccount.getKey();
	}

	public void setZombie(int[] values, BattleLayout layout)
	{
		type = FightingInfoData$FightingType.Zombie;
		owner = new UserAccount.DraftInfo();
		owner.name = UiUtils.getString2(R.string.enemy);
		owner.iconIndex = UserIconHelper.maxIndex;
		owner.setVip(false);
		owner.pvpLevel = -1;

		itemValues = new HashMap();
		// values holds id and value pairs: [3, 10, 5, 20] maps GlobalType 3 to 10 and 5 to 20, so
		// its length must be even.
		for (int i = 0; i < values.length; i += 2)
			itemValues.put(GlobalType.fromId(values[i]), values[i + 1]);
		doubleHeroLayout = new BattleLayout();
		this.layout = layout;
		// toArmy sets the tags and x positions of the layout's own units.
		rightArmy = this.layout.toArmy();
	}

	public void setTask(Integer[] ids, int level, String[] names, String levelJson)
	{
		type = FightingInfoData$FightingType.Task;
		taskIds = ids;
		this.level = level;
		this.names = names;
		// Without level JSON the armies and enemyTypeMap keep whatever they held before.
		if (levelJson != null)
		{
			AdventureLevelParser parser = new AdventureLevelParser();
			try
			{
				// On a parse error the stack trace is printed and the parser's armies are still
				// taken.
				parser.parse(new JSONObject(levelJson));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			leftArmy = parser.getLeftArmy();
			rightArmy = parser.getRightArmy();
			enemyTypeMap = parser.getEnemyTypeMap();
		}
	}

	public void setTaskWithExtras(Integer[] extraIds, Integer[] ids, int level)
	{
		this.extraIds = extraIds;
		// Names and level JSON are passed as null, so the armies are not rebuilt.
		setTask(ids, level, null, null);
	}
}
