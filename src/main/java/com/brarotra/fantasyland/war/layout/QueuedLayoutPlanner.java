/*
 * Places units from a flat layout of (typeId, value) pairs. For a normal unit the value packs an
 * upgrade level in its high 16 bits and a count in its low 16. Each unit's upgrade is queued per
 * type so that getLevel hands them out in order. For a hero the value is decimal-packed: the last
 * digit is a config slot plus one, followed by two-digit item ids, one per skill slot. Hero data
 * lives in three parallel lists that share an index.
 */
package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueuedLayoutPlanner extends AiLayoutBase
{
	private Map slotsByType = new HashMap();

	protected List heroSlotTypes = new ArrayList();

	protected List pendingTypes = new ArrayList();

	protected List heroConfigs = new ArrayList();
	
	protected List heroSlotCounts = new ArrayList();

	public QueuedLayoutPlanner(WarManager warManager)
	{
		super(warManager);
	}

	/**
	 * Fills both maps for non-hero types only. For example, the value 0x00030005 gives count 5 and
	 * upgrade 3.
	 */
	public static void fillCounts(Integer[] layout, Map counts, Map types)
	{
		int i = 0;
		while (i < layout.length)
		{
			GlobalType type = GlobalType.fromId(layout[i].intValue());
			if (!type.isHero())
			{
				int upgrade = (layout[i + 1].intValue() >> 16) & 0xFFFF;
				counts.put(type, layout[i + 1].intValue() & 0xFFFF);
				types.put(type, upgrade);
			}
			i += 2;
		}
	}

	/**
	 * Appends count copies of the upgrade to the type's queue, so one pair with count 3 queues the
	 * same level three times.
	 */
	private void addSlots(GlobalType type, int upgrade, int count)
	{
		List list;
		if (slotsByType.containsKey(type))
		{
			list = (List) slotsByType.get(type);
		}
		else
		{
			list = new ArrayList();
			slotsByType.put(type, list);
		}
		
		int i = 0;
		while (i < count)
		{
			list.add(Integer.valueOf(upgrade));
			i++;
		}
	}

	/**
	 * Always adds exactly one entry to heroConfigs and one to heroSlotCounts, keeping them aligned
	 * with heroSlotTypes. For example, 1203 has slot digit 3, giving slot index 2. Dividing by 10
	 * leaves 120, which yields item ids 20 and then 1. Each non-zero id adds the pair (id +
	 * defaultHundredId - 1, 0). A slot digit of 0 stores a null config, and no items store null.
	 */
	private void registerSlot(GlobalType type, int value)
	{
		int slotIndex = value % 10 - 1;
		Integer[] heroConfig = null;
		if (slotIndex >= 0)
		{
			heroConfig = WarConfigManager.instance.getSlotIds(type, slotIndex);
			heroConfigs.add(heroConfig);
		}
		else
		{
			heroConfigs.add(null);
		}
		
		value /= 10;
		List installed = new ArrayList();
		int i = 0;
		for (; i < GlobalType.skillSlotCount; i++)
		{
			int id = value % 100;
			if (id > 0)
			{
				installed.add(id + GlobalType.defaultHundredId().intValue() - 1);
				installed.add(0);
			}
			value /= 100;
		}
		
		if (installed.size() == 0)
		{
			heroSlotCounts.add(null);
			return;
		}
		Integer[] counts = new Integer[installed.size()];
		installed.toArray(counts);
		heroSlotCounts.add(counts);
	}

	/**
	 * Removes and returns the front of the type's upgrade queue, so successive spawns of one type
	 * use the upgrades in layout order. An unknown type or an empty queue gives 0.
	 */
	@Override
	protected int getLevel(GlobalType type)
	{
		if (slotsByType.containsKey(type))
		{
			List slots = (List) slotsByType.get(type);
			if (slots.size() > 0)
			{
				int slot = ((Integer) slots.get(0)).intValue();
				slots.remove(0);
				return slot;
			}
		}

		return 0;
	}

	/**
	 * Uses the first matching entry and then removes it from all three lists, so repeated heroes
	 * of one type consume entries in order. A hero with no entry is silently skipped.
	 */
	@Override
	protected void placeHero(GlobalType type, int gridX, int gridY)
	{
		int index = -1;
		for (int i = 0; i < heroSlotTypes.size(); i++)
		{
			if (GlobalType.fromId(((Integer) heroSlotTypes.get(i)).intValue()).equals(type))
			{
				index = i;
				break;
			}
		}

		if (index == -1)
			return;
		
		Integer[] config = heroConfigs.size() > index ? (Integer[])heroConfigs.get(index) : null;
		Integer[] itemUpgrades = heroSlotCounts.size() > index ? (Integer[])heroSlotCounts.get(index) : null;
		manager.getItemManager().spawnHero(gridX, gridY, type, null, config, itemUpgrades, isAutoLayout);
		heroSlotTypes.remove(index);
		heroConfigs.remove(index);
		heroSlotCounts.remove(index);
	}

	/**
	 * Copies the pairs into a buffer whose values hold plain counts, with heroes fixed at 1. The
	 * packed data goes into the upgrade queues and the hero lists before any placement runs.
	 */
	public void loadLayout(Integer[] layout, boolean isCastle)
	{
		heroSlotTypes.clear();
		heroConfigs.clear();
		heroSlotCounts.clear();
		pendingTypes.clear();
		filterLevel = -1;
		
		Integer[] buffer = new Integer[layout.length];
		int i = 0;
		while (i < layout.length)
		{
			buffer[i] = layout[i];
			GlobalType type = GlobalType.fromId(layout[i].intValue());
			if (type.isHero())
			{
				buffer[i + 1] = Integer.valueOf(1);
				heroSlotTypes.add(Integer.valueOf(type.getId()));
				registerSlot(type, layout[i + 1].intValue());
			}
			else
			{
				int upgrade = (layout[i + 1].intValue() >> 16) & 0xFFFF;
				int count = layout[i + 1].intValue() & 0xFFFF;
				buffer[i + 1] = Integer.valueOf(count);
				addSlots(type, upgrade, count);
			}
			i += 2;
		}

		placeAll(buffer, isCastle);
	}

	/**
	 * Calls tryPlace once per unit with the full column range. Failed placements are ignored, and
	 * remainingCounts is never checked.
	 */
	public void placeAll(Integer[] layout, boolean isCastle)
	{
		isAutoLayout = isCastle;
		int i = 0;
		while (i < layout.length)
		{
			int j = 0;
			while (j < layout[i + 1].intValue())
			{
				GlobalType type = GlobalType.fromId(layout[i].intValue());
				tryPlace(type, 6);
				j++;
			}
			i += 2;
		}
	}
}
