/*
 * Keeps one side's army: a flat unit list, with heroes also listed apart and the first wall unit
 * kept as commander, plus an array of ArmySlot bonus sets. It turns all of this to and from
 * Integer rows whose first value is a key. toIntegerArrays writes the unit rows, then seven part
 * rows per slot, then the spell row (900), the formation row (980) and the focus row (1000); load
 * reads those rows back and rebuilds the slots by position. The focus unit is the unit whose id
 * equals formationId: it is marked done and, when lineSpacing is positive, gets that value as its
 * direction, whichever of the two is set first.
 */
package com.brarotra.fantasyland.battle.armys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Army2
{
	private ArmySlot [] slots;
	private int formationId;
	private int lineSpacing;
	private ArrayList rangedUnits = new ArrayList();
	private ArrayList allUnits = new ArrayList();
	/**
	 * Set by the first wall unit passed to addUnit; any later wall is also left out of allUnits.
	 */
	private WallUnit commander;
	private ArmyUnit focusUnit;

	public Army2()
	{
	}

	public Army2(int level, ArmySlot[] slots)
	{
		setCommanderLevel(level);
		setSlots(slots);
	}

	public Army2(Collection units, ArmySlot[] slots)
	{
		if (units != null)
		{
			for (Iterator it = units.iterator(); it.hasNext(); ) {
				addUnit((ArmyUnit)it.next());
			}
		}
		setSlots(slots);
	}
	
	public Army2(Integer [][] dataList, int version)
	{
		load(dataList, version);
	}

	/**
	 * Keys below 800 are plain units, which must be non-null. An absent slot part becomes the
	 * one-value row {key}, which load turns back into a null part because the row holds nothing
	 * after the key.
	 */
	private static void saveUnit(Collection list, Codec unit, int key)
	{
		if (key < 800)
		{
			list.add(unit.save());
		}
		else if (unit == null)
		{
			list.add(new Integer[]{key});
		}
		else
		{
			list.add(unit.save());
		}
	}

	private static void saveUnits(Collection list, Collection units, int key)
	{
		if (units == null)
		{
			return;
		}

		for (Iterator it = units.iterator(); it.hasNext(); )
		{
			saveUnit(list, (Codec)it.next(), key);
		}
	}

	private void focusOn(ArmyUnit unit)
	{
		focusUnit = unit;
		focusUnit.markDone();
		if (lineSpacing > 0)
		{
			focusUnit.setDirection(lineSpacing);
		}
	}

	/**
	 * Writes 980, then each slot's formationIndex, with 0 for a null slot, so two slots with index
	 * 3 and none give {980, 3, 0}; load copies the values after the key back in slot order.
	 */
	private Integer [] buildFormationIds()
	{
		Integer result[];
		if (slots != null)
		{
			result = new Integer[slots.length + 1];
			result[0] = 980;
			for (int i = 0; i < slots.length; ++i)
			{
				if (slots[i] != null)
				{
					result[i + 1] = slots[i].formationIndex;
				}
				else
				{
					result[i + 1] = 0;
				}
			}
		}
		else
		{
			result = new Integer[1];
			result[0] = 980;
		}
		return result;
	}

	private Integer [] buildSpellIds()
	{
		Integer [] result;
		if (slots != null)
		{
			result = new Integer[slots.length + 1];
			result[0] = 900;
			for (int i = 0; i < slots.length; ++i)
			{
				if (slots[i] != null)
				{
					result[i + 1] = slots[i].spellId;
				}
				else
				{
					result[i + 1] = 0;
				}
			}
		}
		else
		{
			result = new Integer[1];
			result[0] = 900;
		}
		return result;
	}

	public ArmySlot getSlot(int slotIndex)
	{
		if (slots == null || slotIndex < 0 || slotIndex >= slots.length)
		{
			return null;
		}
		return slots[slotIndex];
	}

	public Collection getUnits()
	{
		return allUnits;
	}

	/**
	 * Replaces the units, commander included, and keeps the slots.
	 */
	public void setUnits(Collection units)
	{
		commander = null;
		focusUnit = null;
		rangedUnits.clear();
		allUnits.clear();
		// formationId and lineSpacing are kept, so addUnit refocuses the unit whose id matches.
		for (Iterator it = units.iterator(); it.hasNext(); )
		{
			addUnit((ArmyUnit)it.next());
		}
	}

	/**
	 * Heroes also go to rangedUnits; a wall is accepted only while no commander is set, and
	 * otherwise it is not added at all.
	 */
	public void addUnit(ArmyUnit unit)
	{
		if (unit.isHero())
		{
			rangedUnits.add((HeroUnit)unit);
		}
		else if (unit.isWall())
		{
			if (commander != null)
			{
				return;
			}
			commander = (WallUnit)unit;
		}

		// Lets a focus chosen before its unit exists take hold when the unit arrives.
		if (formationId == unit.getId())
		{
			focusOn(unit);
		}
		allUnits.add(unit);
	}

	public void setSlots(ArmySlot [] slots)
	{
		this.slots = slots;
	}

	/**
	 * Clears units, slots, commander and focus, but formationId and lineSpacing stay until a 1000
	 * row replaces them; a null list leaves an empty army.
	 */
	public void load(Integer [][] dataList, int version)
	{
		// Reset variables
		commander = null;
		focusUnit = null;
		slots = null;
		rangedUnits.clear();
		allUnits.clear();

		if (dataList == null)
		{
			return;
		}

		// Each part list grows by one entry per row, null for a row holding only the key, so index
		// i is always the part for slot i.
		ArrayList left = new ArrayList();
		ArrayList right = new ArrayList();
		ArrayList center = new ArrayList();
		ArrayList front = new ArrayList();
		ArrayList back = new ArrayList();
		ArrayList support = new ArrayList();
		ArrayList heroSlot = new ArrayList();
		Integer [] slotFormations = new Integer[0];
		Integer [] slotSpells = new Integer[0];

		for (Integer [] ref : dataList)
		{
			Codec unit = null;
			int key = ref[0];
			switch (key)
			{
			case 800: // left
				if (ref.length > 1)
				{
					unit = new TechBonuses(800);
					left.add((TechBonuses)unit);
				}
				else
				{
					left.add(null);
				}
				break;
			case 850: // right
				if (ref.length > 1)
				{
					unit = new TechBonuses(850);
					right.add((TechBonuses)unit);
				}
				else
				{
					right.add(null);
				}
				break;
			case 900: // spell Ids
				if (ref.length > 1)
				{
					slotSpells = new Integer[ref.length - 1];
					System.arraycopy(ref, 1, slotSpells, 0, slotSpells.length);
				}
				break;
			case 950: // center
				if (ref.length > 1)
				{
					unit = new TechBonuses(950);
					center.add((TechBonuses)unit);
				}
				else
				{
					center.add(null);
				}
				break;
			case 960: // back
				if (ref.length > 1)
				{
					unit = new TechBonuses(960);
					back.add((TechBonuses)unit);
				}
				else
				{
					back.add(null);
				}
				break;
			case 970: // front
				if (ref.length > 1)
				{
					unit = new TechBonuses(970);
					front.add((TechBonuses)unit);
				}
				else
				{
					front.add(null);
				}
				break;
			case 980: // formation Indexes
				if (ref.length > 1)
				{
					slotFormations = new Integer[ref.length - 1];
					System.arraycopy(ref, 1, slotFormations, 0, slotFormations.length);
				}
				break;
			// This row needs at least three values; setFocusFormation only searches units added so
			// far, and units from later rows are focused through addUnit.
			case 1000: // focus formation and line spacing
				setFocusFormation(ref[1]);
				setLineSpacing(ref[2]);
				break;
			case 2000: // reinforcements
				if (ref.length > 1)
				{
					unit = new ReinforcementList(2000);
					support.add((ReinforcementList)unit);
				}
				else
				{
					support.add(null);
				}
				break;
			case 3000: // hero
				if (ref.length > 1)
				{
					unit = new SlotMap();
					heroSlot.add((SlotMap)unit);
				}
				else
				{
					heroSlot.add(null);
				}
				break;
			default: // units
				// Unit rows need at least two values; the unit is added before load fills it from
				// the row, so addUnit sees it as create built it.
				unit = ArmyUnit.create(key, ref[1]);
				addUnit((ArmyUnit)unit);
				break;
			}

			if (unit != null)
			{
				unit.load(ref, version);
			}
		}

		// The slot count is the number of 800 rows, and without any the slots stay null. Shorter
		// lists give null parts, or 0 for spell and formation: with two 800 rows and one 850 row,
		// slot 1 has no right unit.
		if (!left.isEmpty())
		{
			slots = new ArmySlot[left.size()];
			for (int i = 0; i < slots.length; ++i)
			{
				ArmySlot slot = new ArmySlot();
				slot.leftUnit = (TechBonuses)left.get(i);
				slot.rightUnit = right.size() > i ? (TechBonuses)right.get(i) : null;
				slot.backUnit = back.size() > i ? (TechBonuses)back.get(i) : null;
				slot.frontUnit = front.size() > i ? (TechBonuses)front.get(i) : null;
				slot.centerUnit = center.size() > i ? (TechBonuses)center.get(i) : null;
				slot.setSpellId(slotSpells.length > i ? slotSpells[i] : 0);
				slot.formationIndex = slotFormations.length > i ? slotFormations[i] : 0;
				slot.supportUnit = support.size() > i ? (ReinforcementList)support.get(i) : null;
				slot.hero = heroSlot.size() > i ? (SlotMap)heroSlot.get(i) : null;
				slots[i] = slot;
			}
		}
	}

	public int getSlotHealth(int index)
	{
		ArmySlot slot = getSlot(index);
		return slot != null ? slot.spellId : 0;
	}

	public ArmySlot[] getSlots()
	{
		return slots;
	}

	/**
	 * The focus row is written last so that, on load, every unit already exists when the focus is
	 * searched.
	 */
	public Integer [][] toIntegerArrays()
	{
		ArrayList list = new ArrayList();
		saveUnits(list, allUnits, 0);
		if (slots != null)
		{
			for (ArmySlot slot : slots)
			{
				if (slot != null)
				{
					saveUnit(list, slot.leftUnit, 800);
					saveUnit(list, slot.rightUnit, 850);
					saveUnit(list, slot.centerUnit, 950);
					saveUnit(list, slot.backUnit, 960);
					saveUnit(list, slot.frontUnit, 970);
					saveUnit(list, slot.supportUnit, 2000);
					saveUnit(list, slot.hero, 3000);
				}
				else
				{
					saveUnit(list, null, 800);
					saveUnit(list, null, 850);
					saveUnit(list, null, 950);
					saveUnit(list, null, 960);
					saveUnit(list, null, 970);
					saveUnit(list, null, 2000);
					saveUnit(list, null, 3000);
				}
			}
		}
		list.add(buildSpellIds());
		list.add(buildFormationIds());
		list.add(new Integer[]{1000, formationId, lineSpacing});
		Integer [][] results = new Integer[list.size()][];
		list.toArray(results);
		return results;
	}

	public ArmyUnit getFocusUnit()
	{
		return focusUnit;
	}

	/**
	 * A level of 0 or less is ignored; an existing commander gets the level as its direction,
	 * otherwise a new WallUnit is passed to addUnit.
	 */
	public void setCommanderLevel(int level)
	{
		if (level > 0)
		{
			if (commander != null)
			{
				commander.setDirection(level);
			}
			else
			{
				addUnit(new WallUnit(level));
			}
		}
	}

	public WallUnit getCommander()
	{
		return commander;
	}

	/**
	 * The value is stored even when it is not positive, but only a positive value reaches the
	 * focus unit, now or when a unit is focused later.
	 */
	public void setLineSpacing(int spacing)
	{
		lineSpacing = spacing;
		if (lineSpacing > 0 && focusUnit != null)
		{
			focusUnit.setDirection(lineSpacing);
		}
	}

	/**
	 * 0 means no focus; otherwise the first unit with this id is focused, and if none matches the
	 * focus stays null until addUnit brings one.
	 */
	public void setFocusFormation(int formationId)
	{
		this.formationId = formationId;
		focusUnit = null;
		if (formationId == 0 || allUnits == null)
		{
			return;
		}

		int n = allUnits.size();
		for (int i = 0; i < n; ++i)
		{
			ArmyUnit unit = (ArmyUnit)allUnits.get(i);
			if (unit.getId() == formationId)
			{
				focusOn(unit);
				return;
			}
		}
	}

	public int getUnitCount()
	{
		return allUnits.size();
	}

	/**
	 * The index must not be negative; an index at or past the count gives null.
	 */
	public HeroUnit getRangedUnit(int index)
	{
		return index < rangedUnits.size() ? (HeroUnit)rangedUnits.get(index) : null;
	}

	public int getRangedCount()
	{
		return rangedUnits.size();
	}

	public void resetUnits()
	{
		for (ArmyUnit unit : (ArrayList<ArmyUnit>)allUnits)
		{
			unit.stepForward();
		}
	}
}
