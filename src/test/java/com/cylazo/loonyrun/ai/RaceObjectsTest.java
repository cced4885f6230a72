/*
 * Runs the player, or lets the bots run, through map objects in a live practice race and checks
 * each object's effect: speed rows, spring, trapdoor, ladder, moving and deadly platforms,
 * spinning bar, walls, hills and the bots' AI zones. Most tests start from racing on a given map,
 * put the player in place with teleport, steer with hold or RaceJobsTest.runRight, and poll with
 * waitFor. timersCalling and find inspect the engine's handlers and the scene tree for the
 * objects' timers and sprites.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.cylazo.loonyrun.GameDriver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
		RaceScene rs = RaceJobsTest.racing(g, 1);
		// map1's faster row lies at x 640..832.
		float[] fastest = new float[1];
		// Records the highest horizontal speed until the player passes 1300.
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 10, () -> {
			fastest[0] = Math.max(fastest[0], rs.playerBody.getLinearVelocity().x);
			return rs.playerSprite.J() > 1300;
		});
		// The top speed over the faster row is 10, and the bonus is back to 0 once the player is
		// well past it.
		assertEquals(10f, fastest[0], 0.01f);
		assertEquals(0, rs.speedBonus);
		// The resets queued on each frame over the row leave the engine once they have fired.
		assertEquals(0, timersCalling(g, BoostReset.class));
	}

	@Test
	public void aSpringThrowsThePlayerUp() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 1);
		// map1's spring stands at x 2176..2208 with fuerza 17; the jump button alone gives 10.
		float[] rise = new float[1];
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 20, () -> {
			if (rs.playerSprite.J() > 2100) {
				// Only the upward speed from 2100 on counts, so earlier jumps over hazards do not
				// count.
				rise[0] = Math.max(rise[0], rs.playerBody.getLinearVelocity().y);
			}
			return rs.playerSprite.J() > 2300;
		});
		// A top rise of 17, within 0.5, is the spring's push and not the jump button's 10.
		assertEquals(17f, rise[0], 0.5f);
	}

	@Test
	public void theBotsRunJumpTheGapsAndUseItems() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, 1);
		// A bot has picked an item once pendingPowerup is 0 or more, and has used it once it drops
		// below 0 again after that.
		boolean[] picked = new boolean[3], used = new boolean[3];
		// Lets the race run for 25 s with no input from the player.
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
		// Each bot queued one start after GO, not one a frame until it ran.
		assertEquals(3, timersCalling(g, ResumeRunAction.class));
	}

	/** How many of the engine's update handlers are timers that call back the given type. */
	static int timersCalling(GameDriver g, Class<?> type) throws Exception {
		// Counts the timer handlers whose callback is an instance of the given type.
		int n = 0;
		for (Object h : (List<?>) RaceJobsTest.field(g.engine(), org.andengine.b.a_2.class, "handlers")) {
			if (h instanceof org.andengine.b.b.d.b_2 && type.isInstance(RaceJobsTest.field(h, org.andengine.b.b.d.b_2.class, "callback"))) {
				n++;
			}
		}
		return n;
	}

	/** A teleport: puts the player's body at rest on the ground (its top at 64 px) at x px. */
	static void teleport(RaceScene rs, float x) {
		// 2.6 m is 83.2 px for the body's centre, which stands it on the ground whose top is at 64
		// px.
		rs.playerBody.setTransform(x / 32f, 2.6f, 0);
		rs.playerBody.setLinearVelocity(0, 0);
	}

	/** Holds the joystick (pressed at 25,25) towards x,y for the given seconds, then lets go. */
	static void hold(GameDriver g, float x, float y, float seconds) {
		// Touch codes: 0 presses, 2 moves to x,y, and 1 lets go.
		g.touch(0, 25, 25);
		g.touch(2, x, y);
		g.waitSeconds(seconds);
		g.touch(1, x, y);
	}

	static boolean waitFor(GameDriver g, float seconds, java.util.function.BooleanSupplier done) {
		// Like RaceItemsTest.within: up to seconds * 30 frames, stopping as soon as done holds.
		for (int frame = 0; frame < seconds * 30 && !done.getAsBoolean(); frame++) {
			g.frame();
		}
		return done.getAsBoolean();
	}

	/**
	 * Searches depth-first in child order and returns the first match, or null if there is none.
	 */
	static org.andengine.c.a_2 find(org.andengine.c.a_2 root, Class<?> type) {
		if (type.isInstance(root)) {
			return root;
		}
		for (org.andengine.c.a_2 child : root.childList()) {
			org.andengine.c.a_2 found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void aTrapdoorDropsWhenItsHandleIsTouchedAndThenBlocksTheWay() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 2);
		// map2's first trapdoor: its door at x 1344..1360 starts ymov 64 px above its place
		// (y 64..128), its handle at x 1392..1424.
		Body door = (Body) ((Map<?, ?>) RaceJobsTest.field(rs, RaceScene.class, "trapdoorById")).get(0);
		// The door stands at 5 m before it falls and at 3 m after; the 2 m between is the 64 px
		// ymov.
		assertEquals(5f, door.getPosition().y, 0.01f);
		teleport(rs, 1250);
		RaceJobsTest.runRight(g, rs, new float[0][], 3, () -> rs.playerSprite.J() > 1440);
		g.waitSeconds(0.5f);
		assertEquals("the door fell by ymov and stopped", 3f, door.getPosition().y, 0.05f);
		// Once it has stopped, the door's body is asleep.
		assertFalse(door.isAwake());
		// Back to the left, the closed door stops the player.
		hold(g, -100, 25, 2);
		assertTrue("at " + rs.playerSprite.J(), rs.playerSprite.J() > 1360 && rs.playerSprite.J() < 1400);
	}

	@Test
	public void theJoystickUpClimbsALadder() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 2);
		// map2's ladder stands at x 496..512 against a wall 64 px high (x 512..704, top at 128).
		teleport(rs, 470);
		// 0.7 s to the right brings the player to the foot of the ladder, short of the wall.
		hold(g, 120, 25, 0.7f);
		assertTrue(rs.playerSprite.J() < 512 && rs.playerSprite.K() < 90);
		// Holding the joystick straight up climbs the ladder above the top of the wall.
		hold(g, 25, 140, 1);
		assertTrue("not lifted: " + rs.playerSprite.K(), rs.playerSprite.K() > 128 + 16);
		// Holding up and to the right carries the player onto the wall's top.
		hold(g, 80, 140, 1);
		assertTrue(rs.playerSprite.J() > 560);
		assertEquals("on top of the wall", 128 + 16, rs.playerSprite.K(), 2);
	}

	@Test
	public void aMovingPlatformTurnsAtItsLimitsAndCarriesThePlayer() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 2);
		// map2's platform over the abyss at 1728..1920: centre from x 1776 to 1872 (xmov 96) at 2 m/s.
		Body platform = null;
		// The platform is the kinematic body between 54 and 60 m, which is 1728 to 1920 px, the
		// abyss it spans.
		for (Iterator<?> it = rs.physicsWorld.h(); it.hasNext();) {
			Body b = (Body) it.next();
			if (b.getType() == BodyDef.BodyType.KinematicBody && b.getPosition().x > 54 && b.getPosition().x < 60) {
				platform = b;
			}
		}
		Body p = platform;
		// Waits until the platform moves right while still in its left half, so the player rides a
		// full stretch.
		assertTrue(waitFor(g, 4, () -> p.getLinearVelocity().x > 0 && p.getPosition().x < 56));
		// The player is placed 0.8 m above the platform's centre.
		rs.playerBody.setTransform(p.getPosition().x, p.getPosition().y + 0.8f, 0);
		float start = rs.playerSprite.J();
		g.waitSeconds(1);
		// In one second the player must have been carried more than 32 px.
		assertTrue("not carried: " + (rs.playerSprite.J() - start), rs.playerSprite.J() - start > 32);
		float min = 99, max = 0;
		// Over three seconds the platform's extremes should be 1776 and 1872 px, that is 55.5 and
		// 58.5 m, within 0.15.
		for (int frame = 0; frame < 30 * 3; frame++) {
			g.frame();
			min = Math.min(min, p.getPosition().x);
			max = Math.max(max, p.getPosition().x);
		}
		assertEquals(1872 / 32f, max, 0.15f);
		assertEquals(1776 / 32f, min, 0.15f);
	}

	@Test
	public void aDeadlyPlatformKills() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 3);
		// map3's deadly platform at x 1216..1264 goes up and down (ymov 96) down to the runners' heads.
		teleport(rs, 1240);
		// Standing at 1240, the player must die within 5 s and be found within 4 px of where it
		// was put.
		assertTrue("no death under the deadly platform", waitFor(g, 5, () -> rs.playerDead));
		assertEquals(1240, rs.playerSprite.J(), 4);
	}

	@Test
	public void aSpinningBarTurnsAndKillsOnTouch() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 3);
		// map3's bar turns at 1 rad/s about its pivot at 656,136 and reaches down to y 82.
		org.andengine.c.a_2 killBox = find((org.andengine.c.a_2) rs.scene, ExitTrigger.class);
		float angle = killBox.S();
		g.waitSeconds(1);
		// At 1 rad/s the change after one second is 57.3, one radian in degrees, within 5.
		assertEquals(57.3f, Math.abs(killBox.S() - angle), 5f);
		teleport(rs, 656);
		// Seven seconds is more than a full turn of the bar at 1 rad/s.
		assertTrue("no death under the spinning bar", waitFor(g, 7, () -> rs.playerDead));
	}

	@Test
	public void aSlowerRowLowersTheTopSpeed() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 2);
		// map2's slower row lies at x 896..1088.
		teleport(rs, 780);
		float[] fastest = new float[2];
		RaceJobsTest.runRight(g, rs, new float[0][], 5, () -> {
			// Index 1 collects speeds well inside the row, from 930 to 1080, and index 0 collects
			// all the others.
			int in = rs.playerSprite.J() > 930 && rs.playerSprite.J() < 1080 ? 1 : 0;
			fastest[in] = Math.max(fastest[in], rs.playerBody.getLinearVelocity().x);
			return rs.playerSprite.J() > 1100;
		});
		// Outside the row the speed goes above 5.5; inside it tops out at 4, within 0.2.
		assertTrue(fastest[0] > 5.5f);
		assertEquals(4f, fastest[1], 0.2f);
		g.waitSeconds(1.2f);
		// 1.2 s after leaving the row the speed bonus is back to 0.
		assertEquals(0, rs.speedBonus);
	}

	@Test
	public void wallsStopThePlayerAndPolygonsAreHillsToWalkUp() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.racing(g, 4);
		// map4: a wall 64 px high at x 1536..1728; a polygon hill at 3840..4160, flat at y 128
		// from 3936 to 4064.
		teleport(rs, 1450);
		// Holding right for 1.5 s against the wall leaves the player between 1500 and 1536.
		hold(g, 120, 25, 1.5f);
		assertTrue("through the wall: " + rs.playerSprite.J(), rs.playerSprite.J() > 1500 && rs.playerSprite.J() < 1536);
		teleport(rs, 3780);
		// Running right from 3780, the player walks up the polygon's slope and must end up on its
		// flat top.
		RaceJobsTest.runRight(g, rs, new float[0][], 3, () -> rs.playerSprite.J() > 4000);
		assertTrue(rs.playerSprite.J() > 4000);
		assertEquals("on the hill", 128 + 16, rs.playerSprite.K(), 8);
	}

	@Test
	public void aBotInAnAiZoneTakesItsSpeedCapUntilItLeaves() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = RaceJobsTest.practiceRace(g, 3);
		// map3's zone at x 512..544 says velocidadmax 4; leaving it lifts the cap.
		boolean[] capped = new boolean[3], slowed = new boolean[3], freed = new boolean[3];
		// Watches all three bots for 12 s.
		for (int frame = 0; frame < 30 * 12; frame++) {
			g.frame();
			for (int i = 0; i < 3; i++) {
				AiPlayer bot = rs.aiPlayers[i];
				// A bot counts as capped while speedCap is 4, and as slowed if its speed is then
				// exactly 4.
				if (bot.speedCap == 4) {
					capped[i] = true;
					slowed[i] |= bot.body.getLinearVelocity().x == 4f;
				}
				// A bot counts as freed once its cap is back to -1 between 560 and 700, just past
				// the zone.
				freed[i] |= capped[i] && bot.speedCap == -1 && bot.getSprite().J() > 560 && bot.getSprite().J() < 700;
			}
		}
		int count = 0;
		for (int i = 0; i < 3; i++) {
			count += capped[i] && slowed[i] && freed[i] ? 1 : 0;
		}
		assertTrue("no bot capped to 4 in the zone and freed after it", count > 0);
	}
}
