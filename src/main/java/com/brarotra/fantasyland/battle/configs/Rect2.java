/*
 * A plain mutable rectangle of four int edges; the no-argument constructor leaves all four at 0.
 */
package com.brarotra.fantasyland.battle.configs;

public class Rect2
{
	public int left, top, right, bottom;

	public Rect2()
	{
	}

	public Rect2(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
