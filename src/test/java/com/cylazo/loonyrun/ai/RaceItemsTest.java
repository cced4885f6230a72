/*
 * Drives the game through GameDriver from the menu into map1's practice race, runs the player to
 * the first item box and forces which of the nine items the box yields. Each test then taps the
 * item's HUD button and checks what the item does to the player or the bots. holdItem must run
 * first and leaves the item ready to fire; use fires it. botAt puts a bot where the item will meet
 * it, and within and spawned poll the live RaceScene frame by frame, at 30 frames a second, for
 * the outcome. All shared state is the running game itself, reached through its fields and through
 * reflection.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylazo.loonyrun.GameDriver;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each of the nine items, picked from map1's first item box in the practice race and used
 * through its HUD button at 745,165. The box draws the item at random ({@code ObstacleSpawner}
 * picks the start of the slot machine, {@code SpawnHandler} ends five slots further): the test
 * sets the start in the game's own pending {@code SpawnHandler} before its first tick. Where an
 * item acts on a bot that meets it, the test puts a bot's body there, as a bot running into it would.
 */
@RunWith(RobolectricTestRunner.class)
public class RaceItemsTest {
	/**
	 * Each item's index, which is also the index in rs.buttons of its HUD button; holdItem turns
	 * it into the slot machine's start.
	 */
	static final int BOMB = 0, SHRINK = 1, TURBO = 2, STAR = 3, GLUE = 4, BOX = 5, SWORD = 6, MISSILE = 7, STOP_LEADER = 8;

	/** From the start to the first box of map1 with the given item drawn, held and ready to use. */
	static RaceScene holdItem(GameDriver g, int item, float waitAtStart) throws Exception {
		// racing returns a race already past GO; waitAtStart holds the player still so the bots
		// can get ahead first.
		RaceScene rs = RaceJobsTest.racing(g, 1);
		g.waitSeconds(waitAtStart);
		// Runs right for at most 30 s, jumping map1's hazards, and stops on the frame itemPending
		// turns true, that is, once the box has been hit.
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 30, () -> rs.itemPending);
		assertTrue("the box was never picked", rs.itemPending);
		boolean set = false;
		// Only a SpawnHandler that has not ticked yet (count 0) still decides the draw, so its
		// slot is changed between the box being hit and the handler's first tick.
		for (Object h : (List<?>) RaceJobsTest.field(g.engine(), org.andengine.b.a_2.class, "handlers")) {
			Object callback = h instanceof org.andengine.b.b.d.b_2 ? RaceJobsTest.field(h, org.andengine.b.b.d.b_2.class, "callback") : null;
			// The start is set five slots behind the wanted item, wrapping at nine: BOMB 0 gives
			// (0 + 4) % 9 = 4, and 4 + 5 = 9 wraps to 0.
			if (callback instanceof SpawnHandler && ((SpawnHandler) callback).count == 0) {
				((SpawnHandler) callback).slot = (item + 4) % 9;
				set = true;
			}
		}
		// Without a pending handler the draw has already run and the item would be random.
		assertTrue(set);
		// Gives the slot machine time to stop and the drawn item's button time to settle.
		g.waitSeconds(1.2f);
		org.andengine.c.a_2 button = (org.andengine.c.a_2) rs.buttons.get(item);
		// The "clickable" state and 745 mark the button as ready; use checks that it leaves that
		// state.
		assertEquals("clickable", button.aE());
		assertEquals(745f, button.J(), 0.01f);
		return rs;
	}

	/**
	 * Taps the ready button at 745,165; afterwards the same button reports 855 and itemPending is
	 * cleared, so calling this without holdItem fails its asserts.
	 */
	static void use(GameDriver g, RaceScene rs, int item) {
		g.tap(745, 165);
		org.andengine.c.a_2 button = (org.andengine.c.a_2) rs.buttons.get(item);
		assertEquals(855f, button.J(), 0.01f);
		assertFalse(rs.itemPending);
	}

	/**
	 * A bot that is alive, brought down on the ground behind the player and then slid along it to
	 * the given x, as if it had run there.
	 */
	static AiPlayer botAt(GameDriver g, RaceScene rs, float x) {
		// Drops the bot 150 px short of the target, 32 px off from the player's K(), so that it
		// falls onto ground rather than into the item.
		AiPlayer bot = botAt(g, rs, x - 150, rs.playerSprite.K() + 32);
		g.waitSeconds(0.1f);
		// A bot that sees an item ahead may jump first: it lands within a few seconds.
		for (int frame = 0; frame < 90 && !bot.isTouchingGround(); frame++) {
			g.frame();
		}
		assertTrue(bot.isTouchingGround());
		// Slid on at the player's height, on the ground the player stands on, even if it was
		// taking off again.
		bot.body.setTransform(x / 32f, rs.playerBody.getPosition().y, 0);
		// Keeps the horizontal speed and zeroes the vertical one, so a bot that was taking off
		// stays down.
		bot.body.setLinearVelocity(bot.body.getLinearVelocity().x, 0);
		return bot;
	}

	/** A bot that is alive, put with its body at the given scene point. */
	static AiPlayer botAt(GameDriver g, RaceScene rs, float x, float y) {
		// Retries for up to 90 frames, because every bot may for a while be dead, locked,
		// finished, holding an item or marked as having dodged one. The first eligible bot in
		// aiPlayers order is the one taken.
		for (int frame = 0; frame < 90; frame++) {
			for (AiPlayer bot : rs.aiPlayers) {
				// One without an item of its own to use meanwhile, nor one it has already dodged.
				if (!bot.isTouched() && !bot.isLocked() && !bot.finished && bot.pendingPowerup < 0 && bot.usedIds.isEmpty()) {
					// Pixels are divided by 32 into metres; zeroing the velocity keeps the bot
					// where it is put.
					bot.body.setTransform(x / 32f, y / 32f, 0);
					bot.body.setLinearVelocity(0, 0);
					return bot;
				}
			}
			g.frame();
		}
		throw new AssertionError("no bot alive");
	}

	/**
	 * Checks done before each frame for up to seconds * 30 frames and once more at the end; 0.5 s
	 * is 15 frames, and true returns as soon as done holds.
	 */
	static boolean within(GameDriver g, float seconds, BooleanSupplier done) {
		for (int frame = 0; frame < seconds * 30; frame++) {
			if (done.getAsBoolean()) {
				return true;
			}
			g.frame();
		}
		return done.getAsBoolean();
	}

	/**
	 * Gives the first pending spawn of the type in the map's iteration order, or null if there is
	 * none.
	 */
	static Object spawned(RaceScene rs, Class<?> type) {
		for (Object o : rs.pendingSpawns.values()) {
			if (type.isInstance(o)) {
				return o;
			}
		}
		return null;
	}

	@Test
	public void aBombLaidByThePlayerKillsABotThatRunsIntoIt() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, BOMB, 0);
		use(g, rs, BOMB);
		g.waitSeconds(1);
		// The bomb is looked up among pending spawns after a second, and must lie within 48 of the
		// player.
		BombSprite bomb = (BombSprite) spawned(rs, BombSprite.class);
		assertTrue("no bomb laid", bomb != null);
		assertEquals(rs.playerSprite.J(), bomb.J(), 48);
		AiPlayer bot = botAt(g, rs, bomb.J());
		// isTouched is the bot's death, which must come within 30 frames of it standing on the
		// bomb.
		assertTrue("the bot did not die on the bomb", within(g, 1, bot::isTouched));
		// The bomb is spent: it leaves pendingSpawns once it has killed.
		assertFalse(rs.pendingSpawns.containsValue(bomb));
	}

	@Test
	public void shrinkMakesEveryBotSmallAndSlowerForFiveSeconds() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, SHRINK, 0);
		use(g, rs, SHRINK);
		// One frame is enough for the shrink to reach every bot at once.
		g.frame();
		for (AiPlayer bot : rs.aiPlayers) {
			assertTrue(bot.isSmallGrid());
			assertEquals(0.9f, bot.speedScale, 1e-6);
		}
		// 5.2 s is just past the five-second effect, after which size and speed scale are back to
		// normal.
		g.waitSeconds(5.2f);
		for (AiPlayer bot : rs.aiPlayers) {
			assertFalse(bot.isSmallGrid());
			assertEquals(1f, bot.speedScale, 1e-6);
		}
	}

	@Test
	public void turboRaisesThePlayersTopSpeedForFiveSeconds() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, TURBO, 0);
		use(g, rs, TURBO);
		assertTrue(rs.localPlayer.isActive());
		float[] fastest = new float[1];
		// The supplier only records the highest horizontal speed and returns false, so runRight
		// runs for the full 5.2 s.
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 5.2f, () -> {
			fastest[0] = Math.max(fastest[0], rs.playerBody.getLinearVelocity().x);
			return false;
		});
		// The top speed is 11 while turbo is on; once it is off the same run tops out at 6.
		assertEquals(11f, fastest[0], 0.01f);
		assertFalse(rs.localPlayer.isActive());
		fastest[0] = 0;
		RaceJobsTest.runRight(g, rs, RaceJobsTest.MAP1_HAZARDS, 1.5f, () -> {
			fastest[0] = Math.max(fastest[0], rs.playerBody.getLinearVelocity().x);
			return false;
		});
		assertEquals(6f, fastest[0], 0.01f);
	}

	@Test
	public void theStarMakesThePlayerKillBotsItTouchesForAWhile() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, STAR, 0);
		use(g, rs, STAR);
		// The star locks the player and sets a speed bonus of 3.
		assertTrue(rs.localPlayer.isLocked());
		assertEquals(3, rs.speedBonus);
		// The bot is put on the player's own point so that the two bodies overlap at once.
		AiPlayer bot = botAt(g, rs, rs.playerSprite.J(), rs.playerSprite.K());
		assertTrue("the bot touched by the star lives", within(g, 0.5f, bot::isTouched));
		g.waitSeconds(5);
		assertFalse(rs.localPlayer.isLocked());
	}

	@Test
	public void glueSlowsABotThatRunsOverIt() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, GLUE, 0);
		use(g, rs, GLUE);
		// The player stands still after the tap, so the glue lies at the player's position where
		// the bot is then slid.
		g.waitSeconds(1);
		AiPlayer bot = botAt(g, rs, rs.playerSprite.J());
		// A speed offset of -3 is the glue's slowdown on the bot.
		assertTrue("the bot on the glue keeps its speed", within(g, 0.5f, () -> bot.speedOffset == -3));
	}

	@Test
	public void aFakeBoxKillsABotThatRunsIntoIt() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, BOX, 0);
		use(g, rs, BOX);
		g.waitSeconds(0.5f);
		EnemySprite box = (EnemySprite) spawned(rs, EnemySprite.class);
		assertTrue("no box laid", box != null);
		// A fake box is an EnemySprite laid within 48 of the player.
		assertEquals(rs.playerSprite.J(), box.J(), 48);
		AiPlayer bot = botAt(g, rs, box.J());
		assertTrue("the bot did not die on the box", within(g, 1, bot::isTouched));
	}

	@Test
	public void theSwordKillsABotThatComesNearThePlayer() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, SWORD, 0);
		use(g, rs, SWORD);
		// The bot is placed 20 px ahead of the player, within the sword's reach.
		AiPlayer bot = botAt(g, rs, rs.playerSprite.J() + 20, rs.playerSprite.K());
		assertTrue("the bot by the sword lives", within(g, 0.5f, bot::isTouched));
	}

	@Test
	public void theMissileFliesAheadAndKillsTheBotItHits() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, MISSILE, 0);
		// The player's position is taken before firing, for comparing the missile's flight
		// against.
		float x = rs.playerSprite.J();
		// The bots wait behind the player, out of the missile's way until one is put in it.
		for (AiPlayer b : rs.aiPlayers) {
			// All bots wait 400 px behind the player at its body's height, so none is in the
			// missile's path until one is placed there.
			b.body.setTransform((x - 400) / 32f, rs.playerBody.getPosition().y, 0);
		}
		// A bot may have a missile of its own in the air: the player's is the one the button adds.
		List<Object> before = new java.util.ArrayList<>(rs.pendingSpawns.values());
		use(g, rs, MISSILE);
		RacerSprite missile = null;
		// The missile is the RacerSprite that was not in the snapshot; if there were several, the
		// last one seen is kept.
		for (Object o : rs.pendingSpawns.values()) {
			if (o instanceof RacerSprite && !before.contains(o)) {
				missile = (RacerSprite) o;
			}
		}
		assertTrue("no missile", missile != null);
		g.waitSeconds(0.5f);
		// After half a second the missile must be more than 100 px ahead of where the player was.
		assertTrue("the missile does not fly ahead", missile.J() > x + 100);
		RacerSprite flying = missile;
		AiPlayer bot = botAt(g, rs, missile.J(), missile.K());
		// Finding a bot without an item of its own may take frames: it goes where the missile is now.
		bot.body.setTransform(flying.J() / 32f, flying.K() / 32f, 0);
		// The missile leaves pendingSpawns when it hits, and the bot it hit is then dead.
		assertTrue("the missile flies through the bot", within(g, 0.5f, () -> !rs.pendingSpawns.containsValue(flying)));
		assertTrue("the bot hit by the missile lives", bot.isTouched());
	}

	@Test
	public void stopTheLeaderSlowsTheLeadingBotForFourSeconds() throws Exception {
		GameDriver g = GameDriver.newGame();
		// Waiting at the start lets the bots lead.
		RaceScene rs = holdItem(g, STOP_LEADER, 6);
		// Waits up to 3 s until none of the three bots is dead; the result is ignored, and the
		// leader is picked from whatever state follows.
		within(g, 3, () -> !rs.aiPlayers[0].isTouched() && !rs.aiPlayers[1].isTouched() && !rs.aiPlayers[2].isTouched());
		// The leader is the bot with the largest J().
		AiPlayer leader = rs.aiPlayers[0];
		for (AiPlayer bot : rs.aiPlayers) {
			if (bot.getSprite().J() > leader.getSprite().J()) {
				leader = bot;
			}
		}
		assertTrue(leader.getSprite().J() > rs.playerSprite.J());
		use(g, rs, STOP_LEADER);
		// The leader's speed offset is -2 straight after the tap, and back to 0 after 4.1 s, just
		// past four seconds.
		assertEquals(-2, leader.speedOffset);
		g.waitSeconds(4.1f);
		assertEquals(0, leader.speedOffset);
	}

	@Test
	public void stopTheLeaderSlowsTheLastBotStillInTheRace() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene rs = holdItem(g, STOP_LEADER, 6);
		AiPlayer last = rs.aiPlayers[2];
		// Waits up to 10 s for bot 2 to be alive, unlocked and ahead of the player.
		assertTrue(within(g, 10, () -> !last.isTouched() && !last.isLocked() && last.getSprite().J() > rs.playerSprite.J()));
		// With bots 0 and 1 marked finished, bot 2 is the only racer still running, so the item
		// must slow it even if the others are further ahead.
		rs.finishedRacers.add(rs.aiPlayers[0]);
		rs.finishedRacers.add(rs.aiPlayers[1]);
		use(g, rs, STOP_LEADER);
		assertEquals(-2, last.speedOffset);
	}
}
