/*
 * Starts a fresh game and lets 15 simulated seconds pass, which covers sign-in and the saved-data
 * load. It then checks that the current scene is the main menu and that the rendered frame lists
 * the play button.
 */
package com.cylazo.loonyrun;

import static org.junit.Assert.assertTrue;

import com.cylazo.loonyrun.ai.MainMenuScene;
import com.cylazo.loonyrun.resources.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMenuThroughSignInAndTheSavedData() {
		GameDriver game = GameDriver.newGame();
		game.waitSeconds(15);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertTrue(game.show(), game.show().contains("PlayButton"));
	}
}
