/*
 * Uses the plain constructor, so nothing is reset and the seed is not fixed. Without the play
 * property it runs "wait 15; show".
 */
package com.cylazo.loonyrun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=Launch -Dplay="wait 15; show". Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void play() {
		new GameDriver().play(System.getProperty("play", "wait 15; show"));
	}
}
