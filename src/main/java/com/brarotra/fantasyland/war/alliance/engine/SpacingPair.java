/*
 * A spacing constraint kept by UnitSpacer holds either one unit at a node it must wait at (node
 * set, second null) or two units at fixed ratios. Each step, update reapplies it, and returning
 * false tells the spacer to drop it.
 */
package com.brarotra.fantasyland.war.alliance.engine;

public class SpacingPair
{
	public MapUnit first;
	public MapUnit second;
	public MapNode node;
	private float ratioA;
	private float ratioB;

	final UnitSpacer owner;

	public SpacingPair(UnitSpacer linkPath, MapNode node, MapUnit unit)
	{
		owner = linkPath;
		this.node = node;
		first = unit;
		node.setMarked(true);
	}

	/**
	 * @param assignBothToStart
	 *            - true means both units take the position of the first unit
	 */
	public SpacingPair(UnitSpacer linkPath, MapUnit first, MapUnit second, boolean assignBothToStart)
	{
		this.owner = linkPath;
		this.first = first;
		this.second = second;

		if (assignBothToStart)
			ratioB = ratioA = first.getPosition();
		else
		{
			ratioA = first.getPosition();
			ratioB = second.getPosition();
			// The gap is split so the two ratios sum to 1. For example, 0.3 and 0.5 give delta 0.2
			// and adjust 0.1, which ends at 0.4 and 0.6. ratioA is clamped into 0 to 1, and ratioB
			// takes the rest.
			float delta = 1 - (ratioA + ratioB);
			float adjust = delta * 0.5f;
			if (ratioA + adjust < 0)
				adjust = -ratioA;
			else if (ratioA + adjust > 1)
				adjust = 1 - ratioA;

			ratioA += adjust;
			ratioB = delta - adjust + ratioB;
		}
		first.setPosition(ratioA);
		second.setPosition(ratioB);
	}

	public boolean update()
	{
		// Pair constraints reapply their stored ratios on every step and are never dropped here.
		if (node == null)
		{
			first.setPosition(ratioA);
			second.setPosition(ratioB);
			return true;
		}

		// Validate node ownership changes
		if (node.isDataReady() || node.getTerritoryState() == first.getSide())
			return false;

		node.setMarked(true);
		return true;
	}

	public boolean involves(MapUnit unit)
	{
		return first == unit || second == unit;
	}
}
