/*
 * Lists the battle preparation modes and maps each one to a background drawable. getBackgroundRes
 * picks an image by mode, using a random draw for some modes, and then checks with ResourceManager
 * whether that image is available before returning it.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.resources.ResourceManager;

public enum PrepareLayoutData$LayoutType
{
	CastleLayout,
	ConquerLayout,
	DefenceForFriend,
	SendArmyLayout,
	SendArmyLayoutWithFriend,
	AttackForFriend,
	ArenaLayout,
	GambleLayout,
	AlliLayout,
	ChampionLayout,
	ChampionTopPlayer,
	FightWithFriend,
	Multiplayer,
	SeawarLayout,
	TiantiLayout;

	// Picks a battle background, falling back to the castle one when the chosen resource is unavailable.
	public int getBackgroundRes()
	{
		int resId = R.drawable.battle_rome;

		switch (this)
		{
			case ArenaLayout:
				// Arena shows the arena image with 80% chance when DataManager prefers arena and
				// 20% otherwise, else the ice image.
				resId = MathUtils.randomChance(DataManager.instance.isArenaPreferred() ? 0.8f : 0.2f) ? R.drawable.battle_arena : R.drawable.battle_ice;
				break;
			case GambleLayout:
			case SeawarLayout:
				resId = R.drawable.battle_gamble;
				break;
			case AlliLayout:
				resId = MathUtils.randomBoolean() ? R.drawable.battle_rome : R.drawable.battle_ice;
				break;
			case ChampionLayout:
			case ChampionTopPlayer:
			case Multiplayer:
			// These modes keep the initial rome image.
			case TiantiLayout:
				break;
			default:
				resId = MathUtils.randomBoolean() ? R.drawable.battle_castle : R.drawable.battle_castle_cloud;
				break;
		}

		if (!ResourceManager.instance.isResourceAvailable(resId))
			resId = R.drawable.battle_castle;
		return resId;
	}
}
