/*
 * Orders ShortcutTask arrays by the target of their first task, lowest first.
 */
package com.brarotra.fantasyland.dialog;

import java.util.Comparator;

class RewardArrayComparator implements Comparator<ShortcutTask[]> 
{
	final AssistorRepository owner;
	RewardArrayComparator(AssistorRepository owner)
	{
		this.owner = owner;
	}
	
	public int compareByFirstElement(ShortcutTask[] o1, ShortcutTask[] o2) 
	{
		// Each array must hold at least one task.
		ShortcutTask t1 = o1[0];
		ShortcutTask t2 = o2[0];
		// Targets 3 and 7 give -4, which places the first array before the second.
		return t1.target - t2.target;
	}

	@Override
	public int compare(ShortcutTask[] object1, ShortcutTask[] object2) 
	{
		return compareByFirstElement(object1, object2);
	}
}
