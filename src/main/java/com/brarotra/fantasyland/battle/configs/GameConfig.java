/*
 * Keeps the battle lookup tables in one shared instance: load stores the given maps and list,
 * builds the army growth table and finds the wall's config id, and the getters then read those
 * tables by integer key; the tables are null until load runs. findLevel and getMaxAbilityLevel
 * match an ability set to a row of the per-level ability lists. copyConfig and getWallConfig
 * return copies, while getConfig and getLevels return the shared entries.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.armys.AbilitySet;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GameConfig
{
	public static final GameConfig INSTANCE = new GameConfig();

	private Map levelConfigs;
	private GrowthTable armyTable;

	private Map spells;
	private Map abilityLevels;
	private Map ratios;

	private Map typeMap;

	private List formations;
	private Map armyEntries;

	private Map abilitiesByLevel;

	private int maxLevel, wallId;

	private GameConfig()
	{
	}

	/**
	 * A two-step lookup: the attack type selects an inner map, and the armor type selects the
	 * Float ratio in it, which is then unboxed.
	 */
	public float getDamageRatio(AttackType attack, ArmorType pair)
	{
		return (Float) ((Map) ratios.get(attack)).get(pair);
	}

	public int getMaxLevel()
	{
		return maxLevel;
	}

	/**
	 * Returns the first row i, from 0 through getMaxAbilityLevel, whose abilities agree with the
	 * set on every shared type; types found on only one side are ignored, and values are compared
	 * exactly. Example: own attack is 5, row 0 has attack 3 and conflicts, row 1 has attack 5, so
	 * the result is 1. Returns -1 if every row conflicts.
	 */
	public int findLevel(int abilityLevel, AbilitySet abilities)
	{
		int maxAbilityLevel = INSTANCE.getMaxAbilityLevel();
		Ability[] ownAbilities = abilities.getAbilities();

		for (int i = 0; i <= maxAbilityLevel; i++)
		{
			Ability[] compare = INSTANCE.getAbilities(abilityLevel, i);
			boolean conflict = false;
			for (Ability source : compare)
			{
				for (Ability a : ownAbilities)
				{
					if (a.getType().equals(source.getType()) && a.getValue() != source.getValue())
					{
						conflict = true;
						break;
					}
				}
			}

			if (!conflict)
			{
				return i;
			}
		}

		return -1;
	}

	public WarriorConfig copyConfig(int abilityLevel, int ordinal)
	{
		return getConfig(abilityLevel, ordinal).copy();
	}

	//CHECKSTYLE:OFF
	public void load(int maxLevel
		, Map warriorTable
		, Map spells
		, Map abilityLevels
		, Map typeMap
		, Map ratios
		, Map militaryTable
		, List formations
		, Map growthTable
		, Map params
		, Map armyGrowthLevels
		, Map armyGrowthValues)
	//CHECKSTYLE:ON
	{
		this.maxLevel = maxLevel;
		this.configsByLevel = warriorTable;
		this.spells = spells;
		this.abilityLevels = abilityLevels;
		this.typeMap = typeMap;
		this.ratios = ratios;
		this.armyEntries = militaryTable;
		this.abilitiesByLevel = growthTable;
		this.formations = formations;
		this.levelConfigs = params;
		this.armyTable = new GrowthTable(armyGrowthLevels, armyGrowthValues);

		// Only each array's first config is checked, so every array needs at least one element; if
		// several are walls, the last one iterated wins, and with none wallId keeps its earlier
		// value.
		for (WarriorConfig[] configs : (Collection<WarriorConfig[]>) warriorTable.values())
		{
			if (configs[0].isWall())
			{
				wallId = configs[0].configId;
			}
		}
	}

	private Map configsByLevel;

	public WarriorConfig[] getLevels(int level)
	{
		return (WarriorConfig[]) configsByLevel.get(level);
	}

	public int getWallId()
	{
		return wallId;
	}

	public AbilityLevel getAbilityLevel(int level)
	{
		return (AbilityLevel) abilityLevels.get(level);
	}

	public WarriorConfig getConfig(int level, int ordinal)
	{
		WarriorConfig[] configs = (WarriorConfig[]) configsByLevel.get(level);
		// Only the low 16 bits of ordinal count, and an index past the end clamps to the last
		// config: with three configs, ordinal 7 gives index 2 and ordinal 0x10001 gives 1. The
		// level must be a key in the table.
		return configs[(0xffff & ordinal) < configs.length ? (0xffff & ordinal) : configs.length - 1];
	}

	public WarriorConfig getWallConfig()
	{
		return copyConfig(wallId, 0);
	}

	public AbilityEntry getAbilityEntry(int index)
	{
		return (AbilityEntry) armyEntries.get(index);
	}

	public SpellConfig getSpell(int level, int ordinal)
	{
		SpellConfig[] configs = (SpellConfig[]) spells.get(level);
		return (configs == null || ordinal >= configs.length) ? null : configs[ordinal];
	}

	public int getLastIndex()
	{
		return formations.size() - 1;
	}

	public FormationEntry getEntry(int index)
	{
		if (index < 0 || index >= formations.size())
		{
			return null;
		}

		return (FormationEntry) formations.get(index);
	}

	public Ability[] getAbilities(int level, int index)
	{
		if (index == -1)
		{
			return null;
		}

		return (Ability[]) ((List) abilitiesByLevel.get(level)).get(index);
	}

	public Integer[] getKeys()
	{
		Integer[] result = new Integer[spells.size()];
		spells.keySet().toArray(result);
		return result;
	}

	public int findIndex(int count)
	{
		// Returns the index just before the first entry whose count exceeds count, or the last
		// index if none does. With counts 0, 10, 20: count 15 gives 1, count 25 gives 2, count -1
		// gives -1.
		for (int i = 0; i < formations.size(); i++)
		{
			if (((FormationEntry) formations.get(i)).getCount() > count)
			{
				return i - 1;
			}
		}

		return formations.size() - 1;
	}

	public LevelBonus getLevelConfig(int level)
	{
		return levelConfigs != null ? (LevelBonus) levelConfigs.get(level) : null;
	}

	public Integer[] getValidAbilityIds()
	{
		List temp = new ArrayList();
		for (AbilityLevel config : (Collection<AbilityLevel>) abilityLevels.values())
		{
			if (config.isLocked())
			{
				temp.add(config.getLevel());
			}
		}

		Integer[] result = new Integer[temp.size()];
		temp.toArray(result);
		return result;
	}

	public GrowthEntry getArmyEntry(int level)
	{
		return armyTable.getLevel(level);
	}

	public Map getTypeMap()
	{
		return typeMap;
	}

	public int getMaxAbilityLevel()
	{
		// Taken as the size of the list stored under key 150, minus one; findLevel scans rows 0
		// through this value inclusive.
		return ((List) abilitiesByLevel.get(150)).size() - 1;
	}

	public GrowthTable getArmyTable()
	{
		return armyTable;
	}
}
