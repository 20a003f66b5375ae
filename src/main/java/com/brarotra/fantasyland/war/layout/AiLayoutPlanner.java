/*
 * Builds an AI army layout from per-type unit counts. loadAuto sorts the types into self-targeted
 * specials, ranged units (rangeX > 0) and melee units, each ordered by descending cost. A castle
 * layout then goes straight to random group filling. Any other layout first runs placement cycles
 * that widen the column limit placedCount step by step up to 6, puts heroes at fixed cells, and
 * then fills the rest randomly. loadSaved instead replays stored positions, and every placement
 * goes through AiLayoutBase.tryPlace and the shared remainingCounts.
 */
package com.brarotra.fantasyland.war.layout;

import android.util.Log;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AiLayoutPlanner extends AiLayoutBase
{
	/**
	 * Type to upgrade level, read by getLevel. Missing entries mean level 0.
	 */
	private Map typeLevels = new HashMap();

	/**
	 * Type to the HeroUnit that placeHero positions and adds.
	 */
	private Map heroInfoMap;

	/**
	 * Weighted sum truncated to int; life 2, attack 1.5 and armor 0.5 give 2+6+4 =
	 * 12.
	 */
	static int costOf(WarriorConfig config)
	{
		return (int) (1f * config.life + 4f * config.attack + 8f * config.armor);
	}

	public AiLayoutPlanner(WarManager warManager)
	{
		super(warManager);
	}

	/**
	 * The column limit starts at 1. Each placeCycle raises it by the width of the first unit it
	 * places, and cycles stop once it reaches 6. One of two orders for the middle cycles is chosen
	 * at random. The witch goes to cell (5, 2) and any other hero to (2, 2), and each placed
	 * hero's count is decremented. layoutRandom then places whatever stock is left, using the full
	 * column range.
	 */
	private void layoutHeroes()
	{
		placedCount = 1;

		placeCycle(meleeTypes, rangedTypes, specialTypes);

		boolean ranged = MathUtils.randomBoolean();
		if (ranged)
		{
			placeCycle(specialTypes, rangedTypes, meleeTypes);
			placeCycle(rangedTypes, meleeTypes, specialTypes);
		}
		else
		{
			placeCycle(rangedTypes, specialTypes, meleeTypes);
			placeCycle(specialTypes, rangedTypes, meleeTypes);
		}

		placeCycle(rangedTypes, meleeTypes, specialTypes);
		placeCycle(specialTypes, rangedTypes, meleeTypes);

		GlobalType[] heroes = GlobalType.typesOfCategory(Category.hero);
		for (int i = 0; i < heroes.length; i++)
		{
			GlobalType hero = heroes[i];
			if (!hasRemaining(hero))
				continue;

			if (hero.equals(GlobalType.hero_witch))
				placeHero(hero, 5, 2);
			else
				placeHero(hero, 2, 2);
			
			addCount(hero, -1);
		}

		layoutRandom();
	}

	/**
	 * Makes six attempts, each using the full column range. While the primary type has stock it is
	 * always tried, and an attempt that fails still uses up one of the six. After that, each
	 * attempt places one unit from the first group, among sameGroup, groupB and groupC, that can
	 * fit anywhere.
	 */
	private void placeGroup(GlobalType primary, GlobalType[] sameGroup, GlobalType[] groupB, GlobalType[] groupC)
	{
		int size = 6;
		for (int i = 0; i < size; i++)
		{
			if (hasRemaining(primary))
			{
				tryPlace(primary, size);
				continue;
			}

			boolean placed = canPlaceAny(sameGroup);
			if (!placed)
				placed = canPlaceAny(groupB);
			if (!placed)
				placed = canPlaceAny(groupC);
		}
	}

	/**
	 * The first type that has stock in a cycle widens the allowed column range by its own width.
	 * This happens once per cycle, so successive cycles push units deeper.
	 */
	private void placeCycle(GlobalType[] layer0, GlobalType[] layer1, GlobalType[] layer2)
	{
		if (placedCount >= 6)
			return;

		boolean spaceTaken = false;
		spaceTaken = placeTypes(layer0, spaceTaken);
		spaceTaken = placeTypes(layer1, spaceTaken);
		spaceTaken = placeTypes(layer2, spaceTaken);
	}

	/**
	 * spaceTaken is threaded through the three layers so the limit widens only once per cycle. For
	 * example, with placedCount 1 and a width-2 first unit, units may use columns 0 to 3. Specials
	 * are recognised by array identity and picked at random until none have stock, stopping at the
	 * first failed placement so a full grid cannot loop forever. Other types go in array order,
	 * which is descending cost, and each type is placed until it runs out or stops fitting.
	 */
	private boolean placeTypes(GlobalType[] types, boolean spaceTaken)
	{
		if (types == null)
			return spaceTaken;

		if (types == specialTypes)
		{
			while (hasAny(types))
			{
				GlobalType type = types[MathUtils.randomInt(types.length)];
				if (!hasRemaining(type))
					continue;

				if (!spaceTaken)
				{
					int width = GameConfig.INSTANCE.getConfig(type.getId(), 0).width;
					placedCount += width;
					spaceTaken = true;
				}

				if (!tryPlace(type, placedCount))
					return spaceTaken;
			}

			return spaceTaken;
		}
		else
		{
			for (GlobalType type : types)
			{
				while (hasRemaining(type))
				{
					if (!spaceTaken)
					{
						int width = GameConfig.INSTANCE.getConfig(type.getId(), 0).width;
						placedCount += width;
						spaceTaken = true;
					}

					boolean placed = tryPlace(type, placedCount);
					if (!placed)
						break;
				}
			}

			return spaceTaken;
		}
	}

	/**
	 * Sorts the given list in place by descending cost. An empty list gives null rather than an
	 * empty array, which is why callers check for null before using a group.
	 */
	private GlobalType[] toTypeArray(List configs)
	{
		GlobalType[] types = null;
		if (!configs.isEmpty())
		{
			sortByCost(configs);
			types = new GlobalType[configs.size()];
			for (int i = 0; i < configs.size(); i++)
				types[i] = GlobalType.fromId(((WarriorConfig) configs.get(i)).configId);

			return types;
		}
		else
			return types;
	}

	/**
	 * Three rounds. Each round leads with a ranged group on a 1-in-20 chance, and with melee
	 * otherwise, or when no ranged group exists. It then adds specials on a 1-in-3 chance, or
	 * failing that a ranged or melee group, and finally one ranged and one melee group. The group
	 * that leads each placeGroup call is picked at random.
	 */
	private void layoutRandom()
	{
		for (int defence = 0; defence < 3; defence++)
		{
			if (MathUtils.randomChance(1f / 20) && rangedTypes != null)
			{
				int id = MathUtils.randomInt(rangedTypes.length);
				placeGroup(rangedTypes[id], rangedTypes, meleeTypes, specialTypes);
			}
			else if (meleeTypes != null)
			{
				int id = MathUtils.randomInt(meleeTypes.length);
				placeGroup(meleeTypes[id], meleeTypes, rangedTypes, specialTypes);
			}

			if (MathUtils.randomChance(1f / 3) && specialTypes != null && specialTypes.length > 0)
			{
				int id = MathUtils.randomInt(specialTypes.length);
				placeGroup(specialTypes[id], specialTypes, specialTypes, meleeTypes);
			}
			else if (rangedTypes != null)
			{
				int id = MathUtils.randomInt(rangedTypes.length);
				placeGroup(rangedTypes[id], rangedTypes, specialTypes, meleeTypes);
			}
			else if (meleeTypes != null)
			{
				int id = MathUtils.randomInt(meleeTypes.length);
				placeGroup(meleeTypes[id], meleeTypes, rangedTypes, specialTypes);
			}

			if (rangedTypes != null)
			{
				int id = MathUtils.randomInt(rangedTypes.length);
				placeGroup(rangedTypes[id], rangedTypes, specialTypes, meleeTypes);
			}

			if (meleeTypes != null)
			{
				int id = MathUtils.randomInt(meleeTypes.length);
				placeGroup(meleeTypes[id], meleeTypes, rangedTypes, specialTypes);
			}
		}
	}

	private void sortByCost(List configs)
	{
		Collections.sort(configs, new WarriorCostComparator(this));
	}

	/**
	 * Places at most one unit: the first type, in array order, that has stock and fits anywhere in
	 * columns 0 to 6.
	 */
	private boolean canPlaceAny(GlobalType[] types)
	{
		if (types == null)
			return false;

		for (GlobalType type : types)
		{
			if (hasRemaining(type) && tryPlace(type, 6))
				return true;
		}

		return false;
	}

	@Override
	protected int getLevel(GlobalType type)
	{
		if (typeLevels != null && typeLevels.containsKey(type))
			return ((Integer) typeLevels.get(type)).intValue();

		return 0;
	}

	/**
	 * A hero with no HeroUnit is only logged and not placed. Callers still decrement its count
	 * afterwards.
	 */
	@Override
	protected void placeHero(GlobalType hero, int gridX, int gridY)
	{
		if (heroInfoMap == null || !heroInfoMap.containsKey(hero))
		{
			if (heroInfoMap == null)
				Log.e("ailayout error", "heroInfos is null");
			else
				Log.e("ailayout error", "not find hero " + hero.toString());
		}
		else
		{
			HeroUnit heroInfo = (HeroUnit) heroInfoMap.get(hero);
			heroInfo.setPosition(gridX, gridY);
			manager.getItemManager().addWarrior(heroInfo, isAutoLayout);
		}
	}

	/**
	 * The counts map is used directly, not copied, so the caller sees its counts reduced as units
	 * are placed. cityId becomes filterLevel, so types unavailable for it are never placed. Each
	 * type is classified using its config at its own level.
	 */
	public void loadAuto(boolean isCastle, Map counts, Map levels, int cityId, Map heroes)
	{
		remainingCounts = counts;
		typeLevels = levels;
		isAutoLayout = isCastle;
		filterLevel = cityId;
		heroInfoMap = heroes;

		List ranged = new ArrayList();
		List melee = new ArrayList();
		List special = new ArrayList();

		Iterator it = counts.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			int configId = ((GlobalType) entry.getKey()).getId();
			int level = getLevel((GlobalType) entry.getKey());
			WarriorConfig config = GameConfig.INSTANCE.getConfig(configId, level);

			if (config.isSelfTargeted())
				special.add(config);
			else if (config.rangeX > 0)
				ranged.add(config);
			else
				melee.add(config);
		}

		rangedTypes = toTypeArray(ranged);
		meleeTypes = toTypeArray(melee);
		specialTypes = toTypeArray(special);

		if (isCastle)
		{
			layoutRandom();
			CityLayoutConfig.instance.setReadOnly(false);
		}
		else
		{
			layoutHeroes();
		}
	}

	/**
	 * layout is flat triples of (gridX, gridY, configId); a configId of zero or less skips that
	 * triple. A unit is placed only when its cell is free and its type still has stock. Placement
	 * always passes true as the auto flag, whatever isAutoLayout holds. Heroes take their HeroUnit
	 * straight from heroes.
	 */
	public void loadSaved(Integer[] layout, Map counts, Map levels, int cityId, Map heroes)
	{
		remainingCounts = counts;
		typeLevels = levels;
		filterLevel = cityId;
		heroInfoMap = heroes;

		int i = 0;
		while (i < layout.length)
		{
			int configId = layout[i + 2].intValue();
			if (configId > 0)
			{
				GlobalType type = GlobalType.fromId(configId);
				WarriorConfig config = GameConfig.INSTANCE.getConfig(configId, 0);
				int gridX = layout[i];
				int gridY = layout[i + 1];

				if (manager.getItemManager().canDeployAt(gridX, gridY, config.width, config.height, true))
				{
					if (hasRemaining(type))
					{
						if (type.isHero())
						{
							HeroUnit heroInfo = (HeroUnit) heroes.get(type);
							heroInfo.setPosition(gridX, gridY);
							manager.getItemManager().addWarrior(heroInfo, true);
						}
						else
						{
							manager.getItemManager().spawnWarrior(gridX, gridY, getLevel(type), type, true);
						}
						addCount(type, -1);
					}
				}

			}
			i += 3;
		}
	}
}
