/*
 * Writes bytes into a named snapshot on a background thread and logs the outcome on the UI thread.
 * The task opens the snapshot (creating it if missing), replaces its contents, and commits with
 * SnapshotMetadataChange.EMPTY_CHANGE so the metadata stays as it was. It returns true only if
 * both the open and the commit succeed.
 */
package com.cylazo.loonyrun.resources;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

class UpdateSavedGameTask extends AsyncTask<Void, Void, Boolean> {
	private final String snapshotName;
	private final byte[] data;
	final GooglePlayManager owner;

	UpdateSavedGameTask(GooglePlayManager owner, String snapshotName, byte[] data) {
		this.owner = owner;
		this.snapshotName = snapshotName;
		this.data = data;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Any unsuccessful open status, a conflict included, returns false before anything is
		// written.
		Snapshots.OpenSnapshotResult openResult = Games.Snapshots.open(owner.client, snapshotName, true).await();
					
		if (!openResult.getStatus().isSuccess()) {
			org.andengine.f.e.a_2.g("Testing", "Could not open Snapshot for update. " + snapshotName);
			return false;
		}

		// Cuando hemos abierto con exito, cargamos nuestros datos en el
		Snapshot snapshot = openResult.getSnapshot();
		// Replaces the snapshot's previous contents entirely.
		snapshot.getSnapshotContents().writeBytes(data);
		// Guardamos el cambio.
		Snapshots.CommitSnapshotResult commitResult = Games.Snapshots.commitAndClose(owner.client, snapshot, SnapshotMetadataChange.EMPTY_CHANGE).await();
		if (!commitResult.getStatus().isSuccess()) {
			org.andengine.f.e.a_2.g("Testing", "Failed to commit Snapshot. " + snapshotName);
			return false;
		}

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onUpdated(result);
	}

	/**
	 * Only logs; no caller is told the outcome.
	 */
	protected void onUpdated(Boolean result) {
		if (result) {
			org.andengine.f.e.a_2.c("Testing", "saved_games_update_success " + snapshotName);
		} else {
			org.andengine.f.e.a_2.c("Testing", "saved_games_update_failure " + snapshotName);
		}
 	}
}
