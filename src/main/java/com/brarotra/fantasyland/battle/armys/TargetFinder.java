/*
 * Picks a target warrior for a source warrior from the army's blocks or front-line columns. Each
 * public search first resets the shared fields, then passes every allowed warrior to consider,
 * which keeps the best one by horizontal and vertical gap; the search returns the kept warrior.
 * The fields hold one search at a time.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.framework.util.ObjectList;
import java.util.Iterator;

class TargetFinder
{
	final Army army;
	private Warrior source;
	private Warrior target;
	private boolean verticalFirst;
	private float bestHorizontal;
	private float bestVertical;
	private float startHorizontal;
	private float startVertical;
	
	TargetFinder(Army army)
	{
		this.army = army;
	}

	// Start a new search
	private void reset(Warrior source, boolean verticalFirst, float bestHorizontal, float bestVertical)
	{
		this.source = source;
		target = null;
		this.verticalFirst = verticalFirst;
		startHorizontal = bestHorizontal;
		this.bestHorizontal = bestHorizontal;
		startVertical = bestVertical;
		this.bestVertical = bestVertical;
	}
	
	private void consider(Warrior w)
	{
		float h = source.horizontalGap(w);
		float v = source.verticalGap(w);
		
		// Every vertical overlap counts as the same slightly negative gap, so overlapping warriors
		// tie with each other and beat one at gap 0.
		if (v < 0)
		{
			v = -0.001f;
		}
		
		boolean update = false;
		
		// A smaller vertical gap wins, and the horizontal reach is checked only on ties, where an
		// equal later candidate replaces the earlier one.
		if (verticalFirst)
		{
			update = v < bestVertical || v == bestVertical && h <= bestHorizontal;
		}
		else if (h <= startHorizontal && v <= startVertical)
		{
			update = h + v < bestHorizontal + bestVertical;
		}
		
		if (update)
		{
			target = w;
			bestHorizontal = h;
			bestVertical = v;
		}
	}
	
	private void resetWithWarrior(Warrior source, boolean verticalFirst)
	{
		reset(source, verticalFirst, source.getReachX(), source.getReachY());
	}
	
	// Find the nearest warrior that is not a civilian
	public Warrior findNearestEnemy(Warrior source)
	{
		if (army.blocks.isEmpty())
		{
			return null;
		}

		resetWithWarrior(source, true);
		int n = army.blocks.size();
		for (int i = 0; i < n; ++i)
		{
			Warrior w = (Warrior)army.blocks.get(i);
			if (!w.getWrapper().isCivilian() && source.canTargetOther(w))
			{
				consider(w);
			}
		}
		return target;
	}

	// Search the front lines
	public Warrior findTarget(Warrior source, boolean verticalFirst)
	{
		resetWithWarrior(source, verticalFirst);
		
		Iterator itr = java.util.Arrays.asList(army.frontLines).iterator();
		while (itr.hasNext())
		{
			ObjectList column = (ObjectList)itr.next();
			int n = column.size();
			for (int i = 0; i < n; ++i)
			{
				Warrior w = (Warrior)column.get(i);
				// The commander is considered only when the source is on the other side.
				if (w != army.commander || army.isOnOtherSide(source))
				{
					if (w.isTargetable() && source.canTargetOther(w))
					{
						consider(w);
					}
				}
			}
		}
		
		return target;
	}
	
	// Search the front lines with a wide horizontal range
	public Warrior findRangedTarget(Warrior source, boolean verticalFirst)
	{
		// The horizontal reach is twice the row count; the vertical reach is the source's own.
		reset(source, verticalFirst, army.battleManager.getRowCount() * 2, source.getReachY());
		float nearEnemy = 100000f;
		
		Iterator itr = java.util.Arrays.asList(army.frontLines).iterator();
		while (itr.hasNext())
		{
			ObjectList column = (ObjectList)itr.next();
			int n = column.size();
			for (int i = 0; i < n; ++i)
			{
				Warrior w = (Warrior)column.get(i);
				if (w.isBlock())
				{
					// Remember the distance to the nearest blocking warrior
					float d = source.horizontalGap(w);
					if (d < nearEnemy)
					{
						nearEnemy = d;
					}
				}
				else
				{
					if (source.canTargetOther(w))
					{
						consider(w);
					}
				}
			}
		}
		
		// No target if the nearest block is horizontally as close as the best target or closer, or
		// if the source does not overlap it; a block at gap 4 hides a target at gap 5.
		return (target == null || bestHorizontal >= nearEnemy || !source.isOverlapping(target)) ? null : target;
	}
}
