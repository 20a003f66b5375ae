/*
 * Orders WarriorConfig objects by AiLayoutPlanner.costOf from highest to lowest, so sortByCost
 * puts the costliest types first.
 */
package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;

import java.util.Comparator;

class WarriorCostComparator implements Comparator
{
	final AiLayoutPlanner planner;
	
	WarriorCostComparator(AiLayoutPlanner planner)
	{
		this.planner = planner;
	}
	
	public int compareCost(WarriorConfig left, WarriorConfig right)
	{
		int leftCost = AiLayoutPlanner.costOf(left);
		int rightCost = AiLayoutPlanner.costOf(right);
		// For example, a left cost of 12 and a right cost of 20 return 8, so the cost-20 config
		// sorts first.
		return rightCost - leftCost;
	}

	@Override
	public int compare(Object left, Object right)
	{
		return compareCost((WarriorConfig)left, (WarriorConfig)right);
	}
}
