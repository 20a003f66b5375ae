package com.brarotra.fantasyland.battle.math;

// Linear congruential generator: the same seed always gives the same sequence.
public class SeededRandom
{
	/**
	 * Advanced on every nextFloat call; all other methods draw from it, so call order fixes the
	 * sequence.
	 */
	private int seed;

	public SeededRandom()
	{
		resetSeed();
	}

	public float nextFloatUpTo(float max)
	{
		return nextFloat() * max;
	}

	public float nextFloatBetween(float min, float max)
	{
		return nextFloat() * (max - min) + min;
	}

	public int resetSeed()
	{
		// Adding the identity hash keeps two instances created in the same millisecond from
		// sharing a seed.
		int seed = (int) System.currentTimeMillis() + System.identityHashCode(this);
		setSeed(seed);
		return this.seed;
	}

	public int nextIntBetween(int min, int max)
	{
		// Truncates toward zero, so the result lies in [min, max) and max itself is never
		// returned.
		return ((int) (nextFloat() * (max - min))) + min;
	}

	public void setSeed(int seed)
	{
		this.seed = seed;
	}

	/**
	 * @return A random number between [0, 1)
	 */
	public float nextFloat()
	{
		seed = seed * 214013 + 2531011;
		// MIN_VALUE has no positive counterpart, so it is nudged up before the sign is removed
		// below.
		if (seed == Integer.MIN_VALUE)
		{
			seed += 1;
		}

		// Scales by 2^31, so the result is in (-1, 1); the next line folds it into [0, 1).
		float result = seed / (Integer.MIN_VALUE * -1.0f);
		result = result >= 0 ? result : -result;
		// Values too close to 1 are pulled back below it
		if (1 - result < 1E-7f)
		{
			// This draws a second value, so it advances the seed again and shifts every later
			// number.
			return result - nextFloatBetween(0.1f, 0.5f);
		}

		return result;
	}

	public int nextIntUpTo(int maxValue)
	{
		return nextIntBetween(0, maxValue);
	}

	public boolean nextChance(float chance)
	{
		// A chance of 0 never succeeds and a chance of 1 or more always does.
		return nextFloat() < chance;
	}
}
