package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.framework.util.ObjectList;

/**
 * Keeps the units on one link in two position-sorted buckets, forward and backward, plus the spacing
 * constraints that hold pairs of units or a unit at a node in place.
 */
public class UnitSpacer
{
	private ObjectList forwardUnits = new ObjectList();
	private ObjectList backwardUnits = new ObjectList();
	private ObjectList constraints = new ObjectList();
	private LinkConfig mapConfig;
	private LogicMap map;

	public UnitSpacer(LogicMap map, LinkConfig mapConfig)
	{
		this.map = map;
		this.mapConfig = mapConfig;
	}
	
	/**
	 * Returns the first unit whose id differs from exceptId, or null when the list is empty or
	 * holds only that id.
	 */
	private MapUnit findOtherUnit(ObjectList units, long exceptId)
	{
		int size = units.size();
		for (int i = 0; i < size; i++)
		{
			MapUnit unit = (MapUnit) units.get(i);
			if (unit.getId() == exceptId)
				continue;
			return unit;
		}
		return null;
	}

	// Refresh positions of all units
	private void updateAll(ObjectList units)
	{
		int size = units.size();
		for (int i = 0; i < size; i++)
		{
			MapUnit unit = (MapUnit) units.get(i);
			unit.refreshPosition();
		}
	}

	// Adjust unit order to avoid overlapping
	// The leading unit may be paired with a unit of the opposite bucket
	private void resolveCollisions(ObjectList units, ObjectList opponents)
	{
		MapUnit entry = (MapUnit) units.getFirst();
		if (entry == null)
			return;
		MapUnit opponent = findOtherUnit(opponents, entry.getId());
		float entryPos = entry.getPosition();

		// Positions on the two buckets add up to below 1, so the leading units have met and are
		// held together.
		if (opponent != null && opponent.getPosition() + entryPos < 1)
			addPairConstraint(entry, opponent, false);
		else if (entryPos <= 0)
		{
			// Wait at the node or advance to the next link
			MapNode node = map.findNode(entry.getNextNode());
			// A unit already in a constraint is left alone, so a second constraint is never
			// stacked on it.
			if (!hasConstraintWith(entry))
			{
				if (!addNodeConstraint(node, entry))
					entry.tryAdvance();
			}
		}

		MapUnit prev = null;
		float prevPos = 0;
		int size = units.size();
		for (int i = 0; i < size; i++)
		{
			MapUnit curr = (MapUnit) units.get(i);
			// Walks the bucket in order; a unit behind its predecessor's position is either
			// paired, swapped past it or pushed back up to it, so positions stay non-decreasing.
			if (!hasConstraintWith(curr) && prev != null && curr.getPosition() < prevPos)
			{
				float diff = prev.getSpeed() - curr.getSpeed();
				boolean paired = (diff < 0 || (diff == 0 && prev.isHovering())) && addPairConstraint(curr, prev, true);

				if (!paired)
				{
					if (!hasConstraintWith(prev) && (diff < 0 || prev.isHovering()))
					{
						// Swapping and then treating prev as curr keeps prevPos at the larger
						// position for the next comparison.
						units.swap(i, i - 1);
						curr = prev;
					}
					else
						curr.setPosition(prevPos);
				}
			}
			prevPos = curr.getPosition();
			prev = curr;
		}
	}

	private boolean addNodeConstraint(MapNode node, MapUnit unit)
	{
		// Holds the unit only while the node has data and is not already on the unit's side.
		if (node != null && !node.isDataReady() && node.getTerritoryState() != unit.getSide())
		{
			constraints.append(new SpacingPair(this, node, unit));
			return true;
		}
		return false;
	}

	private boolean addPairConstraint(MapUnit unit, MapUnit other, boolean inSameBucket)
	{
		// Refuses when the other unit is already held, so each unit takes part in at most one
		// pair.
		if (unit.isSameUnit(other) || hasConstraintWith(other))
			return false;
		else
		{
			constraints.append(new SpacingPair(this, unit, other, inSameBucket));
			return true;
		}
	}

	public LinkConfig getConfig()
	{
		return mapConfig;
	}

	public void step(float speedIndex)
	{
		updateAll(forwardUnits);
		updateAll(backwardUnits);
		// Constraints are cleared by slot during the loop and compacted after, so indices stay
		// valid while iterating.
		int size = constraints.size();
		for (int i = 0; i < size; i++)
		{
			SpacingPair pair = (SpacingPair) constraints.get(i);
			if (!pair.update())
				constraints.clearAt(i);
		}

		constraints.compact();
		// Forward units resolve first, so a pair they form with a backward unit is already present when
		// the backward bucket is checked.
		resolveCollisions(forwardUnits, backwardUnits);
		resolveCollisions(backwardUnits, forwardUnits);
	}

	public ObjectList getConstraints()
	{
		return constraints;
	}

	public boolean runsForward(MapUnit unit)
	{
		return mapConfig.matchesForward(unit.getTargetNode(), unit.getNextNode());
	}

	/**
	 * Returns the index the unit was inserted at, or -1 if it is already in its bucket; a unit in
	 * front of all others lands at 0.
	 */
	int insertUnit(MapUnit unit)
	{
		float pos = unit.getPosition();
		boolean forward = unit.isForward();
		ObjectList bucket = forward ? forwardUnits : backwardUnits;
		if (bucket.contains(unit))
			return -1;
		else
		{
			// insert after the last unit with position <= pos
			for (int i = bucket.size() - 1; i >= 0; i--)
			{
				MapUnit other = (MapUnit) bucket.get(i);
				if (other.getPosition() <= pos)
				{
					// Inserting after equal positions keeps earlier arrivals ahead of later ones
					// with the same position.
					bucket.insert(i + 1, unit);
					return i + 1;
				}
			}
			bucket.add(unit);
			return 0;
		}
	}

	void removeUnit(MapUnit unit)
	{
		forwardUnits.remove(unit);
		backwardUnits.remove(unit);
		// Stops at the first matching constraint, which is enough as long as a unit is in at most
		// one pair.
		int size = constraints.size();
		for (int i = 0; i < size; i++)
		{
			SpacingPair pair = (SpacingPair) constraints.get(i);
			if (pair.involves(unit))
			{
				constraints.remove(pair);
				return;
			}
		}
	}

	public boolean hasConstraintWith(MapUnit unit)
	{
		int size = constraints.size();
		for (int i = 0; i < size; i++)
		{
			SpacingPair pair = (SpacingPair) constraints.get(i);
			if (pair.first == unit || pair.second == unit)
				return true;
		}
		return false;
	}
}
