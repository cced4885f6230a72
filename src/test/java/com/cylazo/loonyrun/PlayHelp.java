/*
 * Both tap helpers read the text of the current frame, find an entity's centre in it and tap
 * there, so they depend on the line format show() prints. The lobby helpers act as the peer
 * through the multiplayer test hooks, sending it text messages and 14-byte binary messages.
 */
package com.cylazo.loonyrun;

import com.cylazo.loonyrun.ai.RaceScene;
import com.cylazo.loonyrun.resources.SceneManager;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the frame text that show() prints, and plays the peer's part up to a race's waiting room. */
public final class PlayHelp {
	private PlayHelp() { }

	/** The centre of the first entity of the given type in the frame, as {x, y}. */
	public static float[] centreOf(String frame, String type) {
		// Matches a line whose first word is exactly the type followed by a space, then takes the
		// first @x,y on it. "PlayButton sprite @400,240" gives {400, 240}, and a PlayButtonBig
		// line never matches PlayButton.
		Matcher m = Pattern.compile("(?m)^\\s*" + Pattern.quote(type) + " .*?@(-?[\\d.]+),(-?[\\d.]+)").matcher(frame);
		if (!m.find()) {
			throw new AssertionError("no " + type + " in\n" + frame);
		}
		return new float[] {Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2))};
	}

	public static void tap(GameDriver g, String type) {
		float[] c = centreOf(g.show(), type);
		g.tap(c[0], c[1]);
	}

	/** Taps a scene entity (not a HUD one) through the camera's centre and zoom. */
	public static void tapInScene(GameDriver g, String type) {
		String frame = g.show();
		// There is no multiline flag, so the camera line must open the frame text.
		Matcher cam = Pattern.compile("^camera @(-?[\\d.]+),(-?[\\d.]+) zoom ([\\d.]+)").matcher(frame);
		if (!cam.find()) {
			throw new AssertionError(frame);
		}
		float zoom = Float.parseFloat(cam.group(3));
		float[] c = centreOf(frame, type);
		// Tap point = screen centre 400,240 plus offset × zoom: camera @1000,240 zoom 2 and an
		// entity at 1050,250 give 500,260.
		g.tap(400 + (c[0] - Float.parseFloat(cam.group(1))) * zoom, 240 + (c[1] - Float.parseFloat(cam.group(2))) * zoom);
	}

	/**
	 * From the start to a race's waiting room with one peer: the menu, an invitation from the peer
	 * accepted, the peer in the room and its nick, outfit (character 1, garment 0) and ELO received.
	 */
	public static RaceScene lobbyWith(GameDriver g, String peer) {
		g.waitSeconds(15);
		Invitations.deliverInvitationForTest("inv_" + peer, peer, "Rival");
		g.frame();
		tap(g, "AcceptInviteButton");
		g.waitSeconds(1);
		RealTimeMultiplayer.addPeerForTest(peer, "Rival");
		// Nick, outfit and ELO go out as three messages: the first two as text, the last in the
		// binary form built by msg.
		deliver(peer, "4 Rival".getBytes());
		deliver(peer, "9 1  0".getBytes());
		deliver(peer, msg('i', 1234, 0, 0));
		g.frame();
		return (RaceScene) SceneManager.getInstance().getCurrentScene();
	}

	/** lobbyWith a peer that leads (its id sorts after ours): it sends map 3, then the start. */
	public static RaceScene raceWith(GameDriver g, String peer) {
		RaceScene race = lobbyWith(g, peer);
		g.waitSeconds(4);
		deliver(peer, msg('7', 3, 0, 0));
		deliver(peer, msg('2', 0, 0, 0));
		g.waitSeconds(4);
		return race;
	}

	public static void deliver(String peer, byte[] data) {
		RealTimeMultiplayer.deliverMessageForTest(peer, data, true);
	}

	/** A binary message of the race protocol: code, int, two floats. */
	public static byte[] msg(char code, int value, float x, float y) {
		// 14 bytes: a 2-byte char at 0, then absolute puts of an int at 2 and floats at 6 and 10,
		// all big-endian, the order ByteBuffer starts with.
		ByteBuffer b = ByteBuffer.allocate(14);
		b.putChar(code);
		b.putInt(2, value);
		b.putFloat(6, x);
		b.putFloat(10, y);
		return b.array();
	}

	/** A saved-game slot as the game wrote it (the money and rank records are UTF-16 JSON). */
	public static String savedSlot(String name) {
		try {
			return new String(java.nio.file.Files.readAllBytes(new java.io.File(
					com.google.android.gms.games.snapshot.Snapshots.savesDir(), name + ".bin").toPath()), "UTF-16");
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
