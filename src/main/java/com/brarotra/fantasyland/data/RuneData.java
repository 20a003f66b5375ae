/*
 * Holds one typed set of runes parsed from a flat JSON array, with per-rune lock state and summary
 * queries over the list. loadFromJson replaces the whole list, and the other methods read it or
 * update single items in it. A null list behaves as empty in the count and readiness queries.
 */
package com.brarotra.fantasyland.data;

import java.util.LinkedList;

import org.json.JSONArray;

public class RuneData
{
	private LinkedList runes;

	private final int lockedCode = 1;

	private final int unlockedCode = 1 << 1;

	private int type;



	public RuneData(int type)
	{
		this.type = type;
	}

	public LinkedList getRunes()
	{
		return runes;
	}

	/**
	 * Matches on the rune id and updates only the first match.
	 */
	public void setRuneLocked(int variation, boolean lock)
	{
		if (runes == null)
			return;

		for (int i = 0; i < runes.size(); ++i)
		{
			if (((RuneItem) (runes.get(i))).getId() == variation)
			{
				((RuneItem) (runes.get(i))).setUiState(lock ? RuneData$UIState.Lock : RuneData$UIState.Unlock);
				break;
			}
		}
	}

	public void loadFromJson(JSONArray array)
	{
		if (array == null)
			return;

		if (runes == null)
			runes = new LinkedList();
		else
			runes.clear();

		// Each rune takes 4 consecutive entries: id, slot, a flag code, then value.
		int total = 4;
		for (int i = 0; i < array.length(); i += total)
		{
			try
			{
				int id = array.getInt(i);
				int slot = array.getInt(i + 1);
				int code = array.getInt(i + 2);
				// Bit 1 marks the rune complete and bit 2 marks it locked; for example, code 3
				// gives a complete, locked rune.
				boolean isComplete = (code & 1) != 0;
				boolean isLocked = (code & 2) != 0;
				float value = (float) array.getDouble(i + 3);

				RuneItem item = new RuneItem(id, slot, isComplete, value);
				item.setUiState(isLocked ? RuneData$UIState.Lock : RuneData$UIState.Hide);
				runes.add(item);
			}
			catch (Exception e)
			{

			}
		}
	}

	public int getRuneCount()
	{
		return runes == null ? 0 : runes.size();
	}

	/**
	 * Vacuously true when there are no runes.
	 */
	public boolean allRunesReady()
	{
		if (runes != null)
		{
			for (int i = 0; i < runes.size(); ++i)
			{
				if (!((RuneItem) (runes.get(i))).isEnabled())
					return false;
			}
		}

		return true;
	}

	/**
	 * Rounds the mean slot up, so slots 2, 3 and 3 give 8/3, which becomes 3. A single rune
	 * returns its own slot, and no runes return 0.
	 */
	public int getAverageLevel()
	{
		int size;
		int slotCount = 0;
		if (runes != null)
		{
			size = runes.size();

			for (int i = 0; i < size; ++i)
				slotCount += ((RuneItem) (runes.get(i))).getSlot();

			if (size > 1)
			{
				int result = slotCount / size;
				return slotCount % size == 0 ? result : (result + 1);
			}
		}

		return slotCount;
	}

	public int countUnfinished()
	{
		if (runes != null)
		{
			int count = 0;
			for (int i = 0; i < runes.size(); ++i)
			{
				if (!((RuneItem) (runes.get(i))).isEnabled())
					count++;
			}

			return count;
		}

		return 0;
	}

	public int getType()
	{
		return type;
	}
}
