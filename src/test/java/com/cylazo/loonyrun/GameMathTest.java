/*
 * The expected values fit rating + margin × (third − second argument), with a margin of 32 below
 * 2100, 24 from 2100 and 16 from 2400. The expected score follows Elo's 1 / (1 + 10^(diff/400)).
 */
package com.cylazo.loonyrun;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameMathTest {
	@Test
	public void marginShrinksInBandsAndLowResultsAreHalved() {
		assertEquals(2099 + 32, GameMath.eloNewRating(2099, 1f, 2f));
		assertEquals(2100 + 24, GameMath.eloNewRating(2100, 1f, 2f));
		assertEquals(2400 + 16, GameMath.eloNewRating(2400, 1f, 2f));
		assertEquals(-1, GameMath.eloNewRating(31, 1f, 0f));
		// 22 − 32 = −10 is asserted as −5, while 31 − 32 = −1 stays −1.
		assertEquals(-5, GameMath.eloNewRating(22, 1f, 0f));
	}

	@Test
	public void expectedScoreFollowsTheEloCurve() {
		assertEquals(0.5f, GameMath.eloExpectedScore(1000, 1000), 1e-6f);
		assertEquals(1f / 11f, GameMath.eloExpectedScore(1000, 1400), 1e-6f);
		assertEquals(10f / 11f, GameMath.eloExpectedScore(1400, 1000), 1e-6f);
	}
}
