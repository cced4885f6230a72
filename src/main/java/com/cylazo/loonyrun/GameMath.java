package com.cylazo.loonyrun;

public class GameMath {
	public static int scaledPosition(int x, float oldWidth, float newWidth) {
		int margin = 0;
		// The margin per unit of width change shrinks as x grows: 32 below 2100, 24 below 2400,
		// otherwise 16.
		if ( x < 2100 ) {
			margin = 32;
		} else if ( x < 2400 ) {
			margin = 24;
		} else {
			margin = 16;
		}
		int newX = (int)(x + (newWidth - oldWidth) * margin);
		if ( newX < -1 ) {
			newX = newX / 2;
		}
		return newX;
	}
	
	public static float eloExpectedScore(int playerRating, int opponentRating) {
		float exponent = (float)(opponentRating - playerRating) / 400;
		// Equal ratings give 0.5, and an opponent rated 400 higher gives 1/11, about 0.09.
		return 1/((float)Math.pow(10, exponent) + 1);
	}
}
