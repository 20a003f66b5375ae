/*
 * Checks that two SeededRandom instances given the same seed draw identical floats, bounded ints
 * and bounded floats, that bounded draws stay inside the half-open range, and that chances of 0
 * and 1 give false and true.
 */
package com.brarotra.fantasyland.battle.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Battle rule: a seeded battle draws the same numbers again, which replays rely on. */
public class SeededRandomTest {

	@Test
	public void sameSeedReplaysTheSameDraws() {
		SeededRandom a = new SeededRandom();
		SeededRandom b = new SeededRandom();
		a.setSeed(1);
		b.setSeed(1);
		// 1 * 214013 + 2531011 = 2745024, scaled by 2^31.
		assertEquals(2745024 / 2147483648f, a.nextFloat(), 1e-9f);
		// Advances b past the float that a drew above, so the two stay in step for the loop.
		b.nextFloat();
		for (int i = 0; i < 200; i++) {
			int drawn = a.nextIntBetween(3, 7);
			assertEquals(drawn, b.nextIntBetween(3, 7));
			assertTrue(drawn >= 3 && drawn < 7);
			float f = a.nextFloatBetween(-2f, 2f);
			assertEquals(f, b.nextFloatBetween(-2f, 2f), 0f);
			assertTrue(f >= -2f && f < 2f);
		}
		assertFalse(a.nextChance(0f));
		assertTrue(a.nextChance(1f));
	}
}
