/*
 * Moves one App State slot into a snapshot on a background thread. The task loads the slot's local
 * data, opens the named snapshot (creating it if missing), overwrites its contents and commits it
 * with the given cover image and description. The App State slot is deleted only after a
 * successful commit. The returned status code is logged on the UI thread and then reported to the
 * owner's onMigrationFinished, whether migration succeeded or failed.
 */
package com.cylazo.loonyrun.resources;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

class MigrateSlotTask extends AsyncTask<Void, Void, Integer> {
	private final int slot;
	private final String snapshotName;
	private final Bitmap coverImage;
	private final String description;
	final GooglePlayManager owner;
	
	MigrateSlotTask(GooglePlayManager owner, int slot, String snapshotName, Bitmap coverImage, String description) {
		this.owner = owner;
		this.slot = slot;
		this.snapshotName = snapshotName;
		this.coverImage = coverImage;
		this.description = description;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		org.andengine.f.e.a_2.e("Testing", "Migrando slot " + slot);

		// Each await blocks this background thread until its result arrives.
		AppStateManager.StateResult result = AppStateManager.load(owner.client, slot).await();
		// If the load fails, the task returns early with that status code, and the App State slot
		// stays in place.
		if (!result.getStatus().isSuccess()) {
	    	org.andengine.f.e.a_2.g("Testing", "Could not load App State for migration.");
	    	return result.getStatus().getStatusCode();
		}
		
		// En caso de exito, cargamos los datos
		byte[] appStateData = result.getLoadedResult().getLocalData();
    	org.andengine.f.e.a_2.e("Testing", "Cargados datos del slot " + slot + " del AppState: " + new String(appStateData));
    	
    	Snapshots.OpenSnapshotResult openResult = Games.Snapshots.open(owner.client, snapshotName, true).await();
    	// Check the result of the open operation
    	if (!openResult.getStatus().isSuccess()) {
    		// On a failed open, resolveSnapshot's return value is ignored and the open is tried
    		// once more. A second failure ends the task with that status code.
    		org.andengine.f.e.a_2.g("Testing", "Could not open Snapshot for migration.");
    		
    		//	. Reintentar resolver el conflicto.
    		owner.resolveSnapshot(openResult, 0);
    		//	. Reintentar abrir archivo.
    		openResult = Games.Snapshots.open(owner.client, snapshotName, true).await();
    		//	. Verificar resultado.
	    	if (!openResult.getStatus().isSuccess()) {
	    		return openResult.getStatus().getStatusCode();
	    	}
    	}
    	
    	// Si hemos podido abrir un recurso, lo actualizamos. Pisa la info que hubiere
    	Snapshot snapshot = openResult.getSnapshot();
    	// Writes over whatever the snapshot already held.
    	snapshot.getSnapshotContents().writeBytes(appStateData);
    	// Starts from the snapshot's existing metadata and changes only the cover image and the
    	// description.
    	SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
	        .fromMetadata(snapshot.getMetadata())
	        .setCoverImage(coverImage)
			.setDescription(description)
	        .build();

	    //	. Lo guardamos
	    Snapshots.CommitSnapshotResult commitResult = Games.Snapshots.commitAndClose(owner.client, snapshot, metadataChange).await();
	    if (!commitResult.getStatus().isSuccess()) {
	    	org.andengine.f.e.a_2.g("Testing", "Failed to commit Snapshot on slot " + slot);
	    	return commitResult.getStatus().getStatusCode();
	    }

    	// The delete's result isn't checked; the task returns the commit status.
    	AppStateManager.delete(owner.client, slot).await();
    	return commitResult.getStatus().getStatusCode();
	}

	@Override
	protected void onPostExecute(Integer result) {
		onMigrated(result);
	}

	protected void onMigrated(Integer result) {
		// 0 is GamesStatusCodes.STATUS_OK. In either branch the owner is told afterwards, so its
		// count always reaches four.
		if (result==0) {
			org.andengine.f.e.a_2.e("Testing", "cloud_save_migrate_success " + slot);
		} else {
			org.andengine.f.e.a_2.g("Testing", "cloud_save_migrate_failure " + slot + ", STATUS CODE: " + result + ", Status String (GamesStatusCodes): " + GamesStatusCodes.getStatusString(result));
		}
		
		owner.onMigrationFinished();
 	}
}
