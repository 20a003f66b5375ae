/*
 * Computes the Euclidean length of the vector (x, y) in double precision and returns it as a
 * float.
 */
package com.brarotra.fantasyland.battle.math;

public final class MathUtils
{
	public static float length(float x, float y)
	{
		return (float) Math.sqrt(x * x + y * y);
	}
}
