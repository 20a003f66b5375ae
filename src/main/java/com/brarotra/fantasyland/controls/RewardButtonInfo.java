/*
 * Describes one reward button: the reward's type, level and count, plus an action the button can
 * run.
 */
package com.brarotra.fantasyland.controls;

import com.brarotra.fantasyland.items.GlobalType;

public class RewardButtonInfo
{
	public GlobalType type;
	public int level;
	public int count;
	public Runnable action;

	public RewardButtonInfo(GlobalType type, int level, int count, Runnable action)
	{
		this.type = type;
		this.level = level;
		this.count = count;
		this.action = action;
	}
}
