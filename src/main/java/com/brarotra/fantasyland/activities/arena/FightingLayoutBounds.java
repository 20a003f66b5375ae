/*
 * Plain holder of a visibility flag and left, top, right and bottom edges.
 */
package com.brarotra.fantasyland.activities.arena;

class FightingLayoutBounds
{
	public boolean visible;
	public int left;
	public int top;
	public int right;
	public int bottom;
}
