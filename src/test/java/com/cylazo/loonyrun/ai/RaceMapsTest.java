/*
 * Loads each map in turn into the practice race, counting item boxes, coins and the finish flag by
 * name in GameDriver's text dump of the screen, and checks the map width and each bot's start
 * position.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylazo.loonyrun.GameDriver;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Each map, as the leader's draw names it, loads through the practice race with the objects
 * of its file: item boxes, coins, the finish flag and the bots placed at their starts.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RaceMapsTest {
	@Parameters(name = "map{0}")
	public static Collection<Object[]> maps() {
		// Each row is the map id, its number of item boxes and its number of coins.
		return Arrays.asList(new Object[][] {{1, 3, 19}, {2, 3, 10}, {3, 3, 7}, {4, 2, 16}, {5, 3, 8}, {6, 2, 9}});
	}

	private final int map, boxes, coins;

	public RaceMapsTest(int map, int boxes, int coins) {
		this.map = map;
		this.boxes = boxes;
		this.coins = coins;
	}

	@Test
	public void theDrawnMapLoadsWithItsObjects() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, map);
		String frame = g.show();
		assertEquals(boxes, count(frame, "ObstacleSpawner caja.png"));
		assertEquals(coins, count(frame, "PickupSprite coin.png"));
		assertTrue(frame.contains("AnimatedSprite bandera_meta.png"));
		assertEquals(5760, rs.mapWidth);
		for (AiPlayer bot : rs.aiPlayers) {
			// A bot's name is its 1-based start index; the start's x in px over 32 gives the
			// body's x in metres.
			assertEquals(rs.startPositions[Integer.parseInt(bot.getName()) - 1].x / 32f, bot.body.getPosition().x, 0.01f);
		}
	}

	static int count(String text, String what) {
		// With limit -1 trailing empty pieces are kept, so the number of pieces minus one is the
		// count: "xaxa" split on "a" gives 3 pieces, so 2.
		return text.split(Pattern.quote(what), -1).length - 1;
	}
}
