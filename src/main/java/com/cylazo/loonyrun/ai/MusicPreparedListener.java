package com.cylazo.loonyrun.ai;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

	final RaceStartModifier parent;
	MusicPreparedListener(RaceStartModifier raceStartModifier) {
		parent = raceStartModifier;
	}
	
	/**
	 * May run after RaceStartModifier's direct start attempt. It repeats a(0), then j().
	 */
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		org.andengine.f.e.a_2.c("Testing", "Music PREPARED. PLAYING music!");

		parent.parent.parent.scene.resourcesManager.gameMusic.a(0);
		parent.parent.parent.scene.resourcesManager.gameMusic.j();
	}
}
