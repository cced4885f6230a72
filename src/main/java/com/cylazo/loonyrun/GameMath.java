/*
 * Elo rating helpers: eloExpectedScore returns 0.5 for equal ratings, and eloNewRating turns
 * rating 1500, expected 0.5 and actual 1 into 1500 + 0.5 * 32 = 1516.
 */
package com.cylazo.loonyrun;

public class GameMath {
	public static int eloNewRating(int rating, float expectedScore, float actualScore) {
		int kFactor = 0;
		// The K-factor shrinks as the rating grows: 32 below 2100, 24 below 2400,
		// otherwise 16.
		if ( rating < 2100 ) {
			kFactor = 32;
		} else if ( rating < 2400 ) {
			kFactor = 24;
		} else {
			kFactor = 16;
		}
		int newRating = (int)(rating + (actualScore - expectedScore) * kFactor);
		// Results below -1 are halved toward zero, so -10 becomes -5.
		if ( newRating < -1 ) {
			newRating = newRating / 2;
		}
		return newRating;
	}
	
	public static float eloExpectedScore(int playerRating, int opponentRating) {
		float exponent = (float)(opponentRating - playerRating) / 400;
		return 1/((float)Math.pow(10, exponent) + 1);
	}
}
