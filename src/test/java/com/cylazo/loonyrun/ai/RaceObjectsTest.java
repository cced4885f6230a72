package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylazo.loonyrun.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map objects' effects on the player running right through the practice race, and the bots
 * running, jumping and using items (abyss and deadly block: RaceJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RaceObjectsTest {
	@Test
	public void aFasterRowRaisesTheTopSpeedUntilASecondAfterLeavingIt() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, 1);
		g.waitSeconds(4);
		// map1's faster row lies at x 640..832.
		float[] fastest = new float[1];
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 10, () -> {
			fastest[0] = Math.max(fastest[0], rs.playerBody.getLinearVelocity().x);
			return rs.playerSprite.J() > 1300;
		});
		assertEquals(10f, fastest[0], 0.01f);
		assertEquals(0, rs.pendingState);
	}

	@Test
	public void aSpringThrowsThePlayerUp() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, 1);
		g.waitSeconds(4);
		// map1's spring stands at x 2176..2208 with fuerza 17; the jump button alone gives 10.
		float[] rise = new float[1];
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 20, () -> {
			if (rs.playerSprite.J() > 2100) {
				rise[0] = Math.max(rise[0], rs.playerBody.getLinearVelocity().y);
			}
			return rs.playerSprite.J() > 2300;
		});
		assertEquals(17f, rise[0], 0.5f);
	}

	@Test
	public void theBotsRunJumpTheGapsAndUseItems() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, 1);
		boolean[] picked = new boolean[3], used = new boolean[3];
		for (int frame = 0; frame < 30 * 25; frame++) {
			g.frame();
			for (int i = 0; i < 3; i++) {
				picked[i] |= rs.aiPlayers[i].pendingPowerup >= 0;
				used[i] |= picked[i] && rs.aiPlayers[i].pendingPowerup < 0;
			}
		}
		int beyondTheGap = 0;
		for (AiPlayer bot : rs.aiPlayers) {
			// Past map1's first abyss (x 1088..1216) and its deadly block at 1792.
			beyondTheGap += bot.getSprite().J() > 1850 ? 1 : 0;
		}
		assertTrue("no bot past the gap and the block", beyondTheGap > 0);
		assertTrue("no bot used an item", used[0] || used[1] || used[2]);
	}
}
