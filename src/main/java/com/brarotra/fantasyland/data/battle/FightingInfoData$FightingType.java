/*
 * Lists the kinds of fight and picks a background drawable for each. getBattleIcon picks at random
 * for several kinds, weighting the arena by whether DataManager reports an arena boost. It falls
 * back to battle_castle whenever ResourceManager reports the chosen drawable unavailable.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.resources.ResourceManager;

public enum FightingInfoData$FightingType
{
	Attack, Defence, Rescue, Arena, Task, Adventure, Gamble, AlliBattle, SeaBattle, ChampionTopPlayer, AdventureDoubleHero, Zombie, Boss;

	/**
	 * type must not be null, since equals is called on it.
	 */
	public static boolean isArenaOrTask(FightingInfoData$FightingType type)
	{
		return type.equals(FightingInfoData$FightingType.Arena) || type.equals(FightingInfoData$FightingType.Task);
	}

	/**
	 * The player is the attacking side in every kind of fight except a defence.
	 */
	public static boolean isAttackSide(FightingInfoData$FightingType type)
	{
		return !type.equals(FightingInfoData$FightingType.Defence);
	}

	public int getBattleIcon()
	{
		int resourceId = R.drawable.battle_castle;
		switch (this)
		{
		case Arena:
			// battle_arena with chance 0.8 when boosted and 0.2 otherwise; battle_ice in the
			// remaining cases.
			resourceId = MathUtils.randomChance(DataManager.instance.isArenaBoosted() ? 0.8F : 0.2F) ? R.drawable.battle_arena : R.drawable.battle_ice;
			break;
		case Gamble:
			resourceId = R.drawable.battle_gamble;
			break;
		case AlliBattle:
			resourceId = MathUtils.randomBoolean() ? R.drawable.battle_rome : R.drawable.battle_ice;
			break;
		case ChampionTopPlayer:
			resourceId = R.drawable.battle_rome;
			break;
		case AdventureDoubleHero:
			resourceId = R.drawable.battle_adv2;
			break;
		case SeaBattle:
			resourceId = R.drawable.battle_gamble;
			break;
		case Zombie:
			resourceId = MathUtils.randomBoolean() ? R.drawable.battle_adv2 : R.drawable.battle_ice;
			break;
		case Boss:
			resourceId = !MathUtils.randomBoolean() ? R.drawable.battle_adv2 : R.drawable.battle_rome;
			break;
		default:
			// Attack, Defence, Rescue, Task and Adventure land here: sun with chance 0.2,
			// otherwise castle or cloud by randomBoolean.
			if (MathUtils.randomChance(0.2F))
				resourceId = R.drawable.battle_castle_sun;
			else if (MathUtils.randomBoolean())
				resourceId = R.drawable.battle_castle;
			else
				resourceId = R.drawable.battle_castle_cloud;
			break;
		}

		// A missing drawable falls back to battle_castle, so the result is never an unavailable
		// resource.
		return ResourceManager.instance.isResourceAvailable(resourceId) ? resourceId : R.drawable.battle_castle;
	}
}
