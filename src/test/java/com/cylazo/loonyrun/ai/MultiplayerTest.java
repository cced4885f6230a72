/*
 * Exercises multiplayer from the game's side. Each test brings the game to the menu, lobby or
 * race, then plays the peer through the test hooks of the Play Games classes. It checks the scene,
 * the room config and the reliable messages the game sent. codesSentSince and reliableSince index
 * into the growing sent-message list, so tests note its size before an action and read only what
 * followed. roomConfig reads the static config field by reflection.
 */
package com.cylazo.loonyrun.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylazo.loonyrun.Character;
import com.cylazo.loonyrun.PlayHelp;
import com.cylazo.loonyrun.GameDriver;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.SceneManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Multiplayer through the Play Games stand-in: each test plays the peer's part with the stand-in's
 * hooks (room callbacks in the service's order, messages, invitations).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	@Test
	public void inviteFriendsCreatesTheRoomWithTheInvitees() throws Exception {
		GameDriver g = GameDriver.newGame();
		// 15 simulated seconds bring the new game to the menu, as in StartTest.
		g.waitSeconds(15);
		PlayHelp.tap(g, "InviteFriendsButton");
		ShadowActivity.IntentForResult picker = shadowOf(g.activity).getNextStartedActivityForResult();
		// The invite picker is started for a result with request code 23456; the reply's players
		// list of one id is what the game invites.
		assertEquals(23456, picker.requestCode);
		shadowOf(g.activity).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("players", new ArrayList<>(Arrays.asList("p_friend"))));
		g.waitSeconds(2);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof RaceScene);
		RoomConfig cfg = roomConfig();
		assertEquals(Arrays.asList("p_friend"), Arrays.asList(cfg.getInvitedPlayerIds()));
		// Auto-matching fills the two places the one invitee leaves.
		assertEquals(2, cfg.getAutoMatchCriteria().getInt("max_automatch_players"));
		assertNull(com.cylazo.loonyrun.resources.GameSettings.getInstance().getPendingIntent());
	}

	@Test
	public void invitationInTheMenuShowsItsPopupAndAcceptJoinsTheRoom() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		// An invitation arriving while the menu shows appears as a popup at x 400 naming the
		// inviter; accepting joins the room, here room_inv_menu.
		Invitations.deliverInvitationForTest("inv_menu", "p_host", "Hostname");
		g.frame();
		String frame = g.show();
		assertTrue(frame, frame.contains("Text \"Invitation received from Hostname\" @400,"));
		PlayHelp.tap(g, "AcceptInviteButton");
		g.waitSeconds(2);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof RaceScene);
		assertEquals("room_inv_menu", RealTimeMultiplayer.currentRoomForTest().getRoomId());
	}

	@Test
	public void anInvitationFromTheConnectionHintIsTakenOnceTheMenuShows() {
		Bundle hint = new Bundle();
		hint.putParcelable("invitation", new Invitation("inv_hint", "p_host", "Host"));
		// The hint bundle goes with the next connection, so the invitation arrives with start-up
		// sign-in, and the game joins without any tap once the menu shows.
		GoogleApiClient.setNextConnectionHintForTest(hint);
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof RaceScene);
		assertEquals("room_inv_hint", RealTimeMultiplayer.currentRoomForTest().getRoomId());
	}

	@Test
	public void declinedInvitationIsToldToTheService() {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		Invitations.deliverInvitationForTest("inv_no", "p_host", "Hostname");
		g.frame();
		PlayHelp.tap(g, "DeclineInviteButton");
		// Declining reports the invitation id to the service and moves the popup off screen,
		// giving its centre a negative x, while the menu stays current.
		assertTrue(RealTimeMultiplayer.declinedForTest().contains("inv_no"));
		assertTrue(PlayHelp.centreOf(g.show(), "AcceptInviteButton")[0] < 0);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	@Test
	public void quickMatchFallsBackToOneOpponentThenToPractice() throws Exception {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		PlayHelp.tap(g, "PlayButton");
		g.waitSeconds(1);
		// Quick match first asks for at least 3 auto-matched players.
		assertEquals(3, roomConfig().getAutoMatchCriteria().getInt("min_automatch_players"));
		RaceScene race = (RaceScene) SceneManager.getInstance().getCurrentScene();
		g.waitSeconds(41); // the auto-match wait is 30 to 40 s
		// After the first wait it retries with at most 1 auto-matched opponent, still not in
		// practice mode.
		assertEquals(1, roomConfig().getAutoMatchCriteria().getInt("max_automatch_players"));
		assertFalse(race.practiceMode);
		// A further 21 seconds without a match end in practice mode with no room.
		g.waitSeconds(21);
		assertTrue(race.practiceMode);
		assertNull(RealTimeMultiplayer.currentRoomForTest());
	}

	@Test
	public void lobbyShowsThePeersNickOutfitAndEloAndAnswersItsRequests() throws Exception {
		GameDriver g = GameDriver.newGame();
		RaceScene race = PlayHelp.lobbyWith(g, "p_zed");
		String frame = g.show();
		// The lobby shows the peer's nick at 350,200 and its elo at 332,160, taken from its info
		// message.
		assertTrue(frame, frame.contains("Text \" Rival\" @350,200"));
		assertTrue(frame, frame.contains("Text \"1234\" @332,160"));
		Character peer = (Character) race.players.get("p_zed");
		// From the same info: level 1, one garment worn, and the elo 1234 held as the peer
		// Character's slot.
		assertEquals(1, peer.getLevel());
		assertEquals(1, peer.getAccessories().size());
		assertEquals(1234, peer.getSlot());
		// '8' and '?' ask for our info ('9', '4', 'i'); the answer '9' asks for nothing.
		int sent = RealTimeMultiplayer.sentMessagesForTest().size();
		PlayHelp.deliver("p_zed", "9 1  0".getBytes());
		assertEquals(sent, RealTimeMultiplayer.sentMessagesForTest().size());
		PlayHelp.deliver("p_zed", "8 1  0".getBytes());
		PlayHelp.deliver("p_zed", PlayHelp.msg('?', 0, 0, 0));
		// Each of the two requests is answered with the same three reliable messages, giving 94i
		// twice.
		assertEquals("94i94i", codesSentSince(sent));
		// 'y': the peer fell, and it blinks with what it wears.
		PlayHelp.deliver("p_zed", PlayHelp.msg('y', 0, 0, 0));
		Object worn = ((com.cylazo.loonyrun.Garment) peer.getAccessories().get(0)).getTexture();
		// The worn garment's texture now carries one modifier, read by reflection through
		// RaceJobsTest.field.
		assertEquals(1, ((List<?>) RaceJobsTest.field(worn, org.andengine.c.a_2.class, "modifiers")).size());
	}

	@Test
	public void peerLeaderSendsTheMapThenPingsAndStarts() {
		GameDriver g = GameDriver.newGame();
		RaceScene race = PlayHelp.lobbyWith(g, "p_zed");
		// Four seconds let both sides swap info and numbers; the local player is number 2, so
		// p_zed, number 1, leads.
		g.waitSeconds(4);
		assertEquals(2, race.localPlayer.getSpeed());
		int sent = RealTimeMultiplayer.sentMessagesForTest().size();
		// A '7' carrying map 3 starts the race, and the next frame draws a TMX layer.
		PlayHelp.deliver("p_zed", PlayHelp.msg('7', 3, 0, 0));
		assertTrue(race.raceStarted);
		g.frame();
		assertTrue(g.show().contains("TMXLayer"));
		PlayHelp.deliver("p_zed", PlayHelp.msg('0', 0, 0, 0));
		// By now the game has sent '6' and then '1', yet the race only runs once the leader's '2'
		// arrives.
		assertEquals("61", codesSentSince(sent));
		assertFalse(race.raceRunning);
		PlayHelp.deliver("p_zed", PlayHelp.msg('2', 0, 0, 0));
		assertTrue(race.raceRunning);
	}

	@Test
	public void localLeaderChoosesTheMapPingsAndStarts() {
		GameDriver g = GameDriver.newGame();
		int sent = RealTimeMultiplayer.sentMessagesForTest().size();
		RaceScene race = PlayHelp.lobbyWith(g, "p_abc");
		g.waitSeconds(4);
		// Next to p_abc the local player is number 1 and leads.
		assertEquals(1, race.localPlayer.getSpeed());
		List<RealTimeMultiplayer.SentMessage> all = RealTimeMultiplayer.sentMessagesForTest();
		String codes = codesSentSince(sent);
		// The map number is the int at byte offset 2 of the sent '7' message, and it lies between
		// 1 and 6.
		int map = ByteBuffer.wrap(reliableSince(sent).get(codes.indexOf('7')).data).getInt(2);
		assertTrue(map >= 1 && map <= 6);
		assertTrue(codes, codes.contains("6"));
		// The leader has sent the map and a '6' but no ping; the peer's '6' then draws a '0', its
		// '1' draws a '2', and after that the race runs.
		assertFalse(codes, codes.contains("0"));
		sent = all.size();
		PlayHelp.deliver("p_abc", PlayHelp.msg('6', 0, 0, 0));
		assertEquals("0", codesSentSince(sent));
		PlayHelp.deliver("p_abc", PlayHelp.msg('1', 0, 0, 0));
		assertEquals("02", codesSentSince(sent));
		g.frame();
		assertTrue(race.raceRunning);
	}

	@Test
	public void positionsItemsAndFinishTimesFromThePeer() {
		GameDriver g = GameDriver.newGame();
		RaceScene race = PlayHelp.raceWith(g, "p_zed");
		Character peer = (Character) race.players.get("p_zed");
		// A 'd' message places the peer. After a second its sprite is near 640,160, and its
		// progress marker is at 200 plus 400 times 640 over the map width.
		PlayHelp.deliver("p_zed", PlayHelp.msg('d', 3, 20, 5));
		g.waitSeconds(1);
		assertEquals(640f, peer.getSprite().J(), 1f);
		assertEquals(160f, peer.getSprite().K(), 1f);
		assertEquals(200 + 640f / race.mapWidth * 400, race.playerMarkers[peer.getSpeed()].J(), 1f);
		// A 'b' message with non-zero values spawns item 7 as a bomb; the same id with zeros
		// removes it from the pending spawns.
		PlayHelp.deliver("p_zed", PlayHelp.msg('b', 7, 10, 6));
		g.frame();
		assertTrue(race.pendingSpawns.containsKey(7));
		assertTrue(g.show().contains("BombSprite"));
		PlayHelp.deliver("p_zed", PlayHelp.msg('b', 7, 0, 0));
		assertFalse(race.pendingSpawns.containsKey(7));
		// '3' marks the peer finished and stores 12.5 as its distance.
		PlayHelp.deliver("p_zed", PlayHelp.msg('3', 0, 12.5f, 0));
		assertTrue(race.finishedRacers.contains(peer));
		assertEquals(12.5f, peer.getDistance(), 0f);
	}

	@Test
	public void playerNumbersComeFromTheIdsAndALeavingLeaderIsReplaced() throws Exception {
		GameDriver g = GameDriver.newGame();
		g.waitSeconds(15);
		PlayHelp.tap(g, "PlayButton");
		g.waitSeconds(1);
		RaceScene race = (RaceScene) SceneManager.getInstance().getCurrentScene();
		for (String id : new String[] {"p_a", "p_m", "p_z"}) {
			RealTimeMultiplayer.addPeerForTest(id, id);
		}
		g.waitSeconds(4);
		// Each racer counts the ids that sort after its own; number 1 leads.
		assertEquals(3, race.localPlayer.getSpeed());
		assertEquals(4, ((Character) race.players.get("p_a")).getSpeed());
		assertEquals(2, ((Character) race.players.get("p_m")).getSpeed());
		assertEquals(1, ((Character) race.players.get("p_z")).getSpeed());
		// The leader p_z sends map 2 and the start, then leaves; it is dropped from the players
		// and leaderId passes to 2, the next number.
		PlayHelp.deliver("p_z", PlayHelp.msg('7', 2, 0, 0));
		PlayHelp.deliver("p_z", PlayHelp.msg('2', 0, 0, 0));
		RealTimeMultiplayer.removePeerForTest("p_z");
		assertFalse(race.players.containsKey("p_z"));
		Field leader = RaceScene.class.getDeclaredField("leaderId");
		leader.setAccessible(true);
		assertEquals(2, leader.getInt(race));
	}

	@Test
	public void aPeerLeavingBeforeTheStartCancelsTheRace() {
		GameDriver g = GameDriver.newGame();
		PlayHelp.lobbyWith(g, "p_zed");
		// Losing the only peer before the start shows error_left_before_start and leaves the room.
		RealTimeMultiplayer.removePeerForTest("p_zed");
		g.waitSeconds(1);
		assertTrue(g.show().contains(g.activity.getString(R.string.error_left_before_start)));
		assertNull(RealTimeMultiplayer.currentRoomForTest());
	}

	/** The codes of the reliable messages sent since index from: binary codes, or a text's first letter. */
	private static String codesSentSince(int from) {
		StringBuilder codes = new StringBuilder();
		for (RealTimeMultiplayer.SentMessage m : reliableSince(from)) {
			// A non-zero first byte is a one-byte letter code; otherwise the first two bytes are
			// read as a big-endian char, which is how a UTF-16 text's first letter is laid out.
			codes.append(m.data[0] != 0 ? (char) m.data[0] : ByteBuffer.wrap(m.data).getChar());
		}
		return codes.toString();
	}

	private static List<RealTimeMultiplayer.SentMessage> reliableSince(int from) {
		List<RealTimeMultiplayer.SentMessage> all = RealTimeMultiplayer.sentMessagesForTest();
		List<RealTimeMultiplayer.SentMessage> reliable = new ArrayList<>();
		// Starts at the given index, so a size noted before an action selects only messages sent
		// after it, keeping their order.
		for (RealTimeMultiplayer.SentMessage m : all.subList(from, all.size())) {
			if (m.reliable) {
				reliable.add(m);
			}
		}
		return reliable;
	}

	private static RoomConfig roomConfig() throws Exception {
		// get(null) below works because config is a static field of RealTimeMultiplayer.
		Field f = RealTimeMultiplayer.class.getDeclaredField("config");
		f.setAccessible(true);
		return (RoomConfig) f.get(null);
	}
}
