/*
 * Third countdown link, after CountdownOneModifier; it reaches the RaceScene through
 * parent.parent.scene. The music block runs only when GameSettings.isMusic() is true. In that case
 * it also marks the settings dirty and registers MusicPreparedListener as a fallback start. The
 * HUD it builds has the go text, which gets GoFadeModifier to end the chain, and two arrows. Each
 * arrow gets a move modifier wrapped in t with count 2, and a fade wrapped in LaneOneTrigger or
 * LaneTwoTrigger.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.GameSettings;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.c_2;

class RaceStartModifier extends org.andengine.c.b.ak {
	final CountdownOneModifier parent;
	RaceStartModifier(CountdownOneModifier countdownModifier, float duration,
			float from, float to) {
		super(duration, from, to);
		parent = countdownModifier;
	}
	
	@Override
	protected void a(Object pItem) {
		a((c_2) pItem);
	}

	/**
	 * Final countdown step. It may restart music, then enables the joystick and jump button,
	 * records startTime, lets the bots start (joystickReady), and shows the go text and two arrows.
	 */
	protected void a(c_2 pItem) {
		super.a(pItem);

		pItem.e(false);
		pItem.h(true);
		
		try {

			// A NullPointerException from this call is logged, so the race still starts below.
			parent.parent.scene.resourcesManager.countdownBSound.j();
		} catch (NullPointerException ignored) {
			org.andengine.f.e.a_2.e("Testing", ignored);
		}

		if (GameSettings.getInstance().isMusic()) {
			org.andengine.f.e.a_2.c("Testing", "Music Enabled. Play!");
			GameSettings.getInstance().setDirty(true);

			// Any exception from these three calls is logged, and the listener registration and
			// race start below still run.
			try {
				parent.parent.scene.resourcesManager.gameMusic.j();
				parent.parent.scene.resourcesManager.gameMusic.a(0);
				parent.parent.scene.resourcesManager.gameMusic.j();
			} catch (Exception ignored) {
				org.andengine.f.e.a_2.e("Testing",
						"No se ha podido poner la música.",
						ignored);
			}

			// The listener is registered after the direct attempt, so if the player becomes
			// prepared later, MusicPreparedListener repeats a(0) and then j().
			parent.parent.scene.resourcesManager.gameMusic
					.q()
					.setOnPreparedListener(
							new MusicPreparedListener(this));

		}

		// Contador de tiempo iniciado
		parent.parent.scene.joystick.h(false);
		parent.parent.scene.jumpButton.h(false);
		parent.parent.scene.joystickReady = true;
		// startTime is wall-clock milliseconds, so race time is System.currentTimeMillis() minus
		// startTime.
		parent.parent.scene.startTime = System
				.currentTimeMillis();
		org.andengine.f.e.a_2.e("Testing", "Empieza a cronometrarse la carrera");

		// The text's capacity is the length of the go string itself, so the text holds exactly
		// that string.
		org.andengine.c.h.b_2 go = new org.andengine.c.h.b_2(400,
				240,

				parent.parent.scene.resourcesManager.bnMachineFont,
				parent.parent.scene.activity.getString(R.string.go),
				parent.parent.scene.activity.getString(R.string.go).length(),
				new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
				parent.parent.scene.vertexBufferObjectManager);

		parent.parent.scene.hud.d(go);

		org.andengine.c.g.j arrow = new org.andengine.c.g.j(400, 340, parent.parent.scene.resourcesManager.arrowUpRegion, parent.parent.scene.vertexBufferObjectManager);
		arrow.k(90);
		arrow.p(2.5f);
		// Standard alpha blending: source alpha for the sprite, one minus source alpha for what
		// lies behind it.
		arrow.a(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		parent.parent.scene.hud.d(arrow);
		// Moves from x 320 to x 480 at y 340 over 0.7 s.
		org.andengine.c.b.w moveModifier = new org.andengine.c.b.w(
				0.7f, 320, 340, 480,
				340);
		arrow.a(new org.andengine.c.b.t(moveModifier, 2));

		org.andengine.c.b.a_2 fadeModifier = new org.andengine.c.b.a_2(
				0.7f, 0.9f, 0);
		arrow.a(new LaneOneTrigger(this, fadeModifier, 2));

		// Second arrow at y 140, with the same blend, k(90), p(2.5f) and modifiers as the first.
		org.andengine.c.g.j arrow2 = new org.andengine.c.g.j(400, 140, parent.parent.scene.resourcesManager.arrowUpRegion, parent.parent.scene.vertexBufferObjectManager);
		arrow2.a(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		arrow2.k(90);
		arrow2.p(2.5f);
		parent.parent.scene.hud.d(arrow2);

		moveModifier = new org.andengine.c.b.w(0.7f, 320, 140, 480, 140);
		arrow2.a(new org.andengine.c.b.t(moveModifier, 2));

		fadeModifier = new org.andengine.c.b.a_2(0.7f, 0.9f, 0);
		arrow2.a(new LaneTwoTrigger(this, fadeModifier, 2));

		// The go text gets the same a_2(1, 1, 0) plus follow-up pattern as the digits, but
		// GoFadeModifier starts no further step.
		go.a(new org.andengine.c.b.a_2(1f, 1f, 0f));

		go.a(new GoFadeModifier(this, 1f, 1f, 3f));

	}
}
