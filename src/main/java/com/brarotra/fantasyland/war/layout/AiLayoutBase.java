/*
 * Holds the state and grid scan shared by the AI layout planners. remainingCounts maps each type
 * to the units still to place, and filterLevel, when not -1, also hides types that
 * WarConfigManager reports as unavailable. tryPlace searches the grid for the first free cell,
 * deploys there, and decrements the count. Subclasses supply each unit's level and the way a hero
 * is placed.
 */
package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AiLayoutBase
{
	protected WarManager manager;
	protected GlobalType[] rangedTypes;
	protected GlobalType[] meleeTypes;
	protected GlobalType[] specialTypes;
	
	protected int filterLevel = -1;
	protected boolean isAutoLayout = false;
	/**
	 * Raw map from GlobalType to Integer. Subclasses may swap it for a caller's map, which
	 * addCount then changes in place.
	 */
	protected Map remainingCounts = new HashMap();
	
	/**
	 * Used by subclasses as a column limit that grows while placing, not as a plain tally.
	 */
	protected int placedCount = 0;

	public AiLayoutBase(WarManager warManager)
	{
		this.manager = warManager;
	}

	/**
	 * Re-keys counts onto the types in available. A missing type falls back to its base form if it
	 * is upgraded, and to its upgraded form otherwise. If neither is present, the entry is
	 * dropped. When two source types map to the same key, the one iterated last wins.
	 */
	public static Map mapKeysToAvailable(Map counts, Map available)
	{
		Map result = new HashMap();
		Iterator it = counts.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			GlobalType type = (GlobalType) entry.getKey();
			int count = ((Integer) counts.get(type)).intValue();
			if (available.containsKey(type))
			{
				result.put(type, count);
			}
			else
			{
				GlobalType alternative;
				if (type.isUpgradedSoldier())
					alternative = type.getBase();
				else
					alternative = type.getUpgraded();
				if (available.containsKey(alternative))
					result.put(alternative, count);
			}
		}

		return result;
	}

	protected abstract int getLevel(GlobalType type);
	
	protected abstract void placeHero(GlobalType type, int gridX, int gridY);
	
	/**
	 * Footprint size comes from the level-0 config. Cells are scanned column by column over
	 * columns 0 to min(startGridX, 6) and rows 0 to 5, and the first cell where canDeployAt
	 * succeeds is used. A start of 2 tries columns 0, 1 and 2. Returns false without changing
	 * counts when no cell fits.
	 */
	protected boolean tryPlace(GlobalType type, int startGridX)
	{
		WarriorConfig config = GameConfig.INSTANCE.getConfig(type.getId(), 0);
		int maxGridX = startGridX > 6 ? 6 : startGridX;
		
		for (int gridX = 0; gridX <= maxGridX; ++gridX)
		{
			for (int gridY = 0; gridY < 6; ++gridY)
			{
				if (manager.getItemManager().canDeployAt(gridX, gridY, config.width, config.height, isAutoLayout))
				{
					if (type.isHero())
						placeHero(type, gridX, gridY);
					else
						manager.getItemManager().spawnWarrior(gridX, gridY, getLevel(type), type, isAutoLayout);

					addCount(type, -1);
					return true;
				}
				
			}
		}

		return false;
	}

	protected boolean hasAny(GlobalType[] types)
	{
		if (types == null)
			return false;

		for (GlobalType type : types)
		{
			if (hasRemaining(type))
				return true;
		}

		return false;
	}

	/**
	 * A type not yet tracked is only added for a non-negative difference, so decrementing an
	 * unknown type does nothing. Tracked counts have no lower bound and can drop below zero.
	 */
	protected void addCount(GlobalType type, int difference)
	{
		if (!remainingCounts.containsKey(type))
		{
			if (difference >= 0)
				remainingCounts.put(type, difference);
		}
		else
		{
			int newCount = ((Integer) remainingCounts.get(type)).intValue() + difference;
			remainingCounts.put(type, newCount);
		}
	}

	/**
	 * A count of zero or less, or an untracked type, means nothing is left to place.
	 */
	protected boolean hasRemaining(GlobalType type)
	{
		if (filterLevel != -1 && !WarConfigManager.instance.isAvailable(type, filterLevel))
			return false;
		
		if (remainingCounts.containsKey(type))
			return ((Integer) remainingCounts.get(type)).intValue() > 0;

		return false;
	}
}
