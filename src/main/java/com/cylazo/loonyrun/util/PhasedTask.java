/*
 * Calls prepare on each Phase in array order on AsyncTask's background thread, then finish on each
 * in the same order on the main thread once all prepares return. preparePhases stores the array
 * that finishPhases reads.
 */
package com.cylazo.loonyrun.util;

import android.os.AsyncTask;

public class PhasedTask extends AsyncTask {

    Phase[] phases;

    @Override
    protected Object doInBackground(Object... params) {
        // execute needs one actual Phase[] as its argument; separate Phase arguments arrive as an
        // Object[], and this cast then fails.
        return preparePhases((Phase[])params);
    }

    @Override
    protected void onPostExecute(Object finished) {
        finishPhases((Boolean)finished);
    }

    protected Boolean preparePhases(final Phase... phases) {
        this.phases = phases;

        for (int p=0; p < phases.length; p++) {
            phases[p].prepare();
        }
        return true;
    }

    protected void finishPhases(Boolean result) {
       for (int p = 0; p < this.phases.length; p++) {
            this.phases[p].finish();
        }
    }
}
