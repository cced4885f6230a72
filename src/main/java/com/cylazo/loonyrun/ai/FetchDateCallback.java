/*
 * Runs as a Phase started by LoadMissionTask and decides whether today's mission is active by
 * comparing a day-of-month string with the scene's savedMissionDay. It reads one line from a
 * remote time service into currentMissionDay and reduces it to its third token split on "T- ". It
 * falls back to the device calendar's day whenever the result does not parse as an integer. Any
 * mismatch found sets the mission active in GameSettings. If the mission is still inactive at the
 * end, an entity sized from finishRaceText's L() and O() is passed to finishRaceText.d.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.util.Phase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Callback that obtains the current date from a time server
 */
class FetchDateCallback implements Phase {
    /**
     * The scene is reached through this task; prepare reads savedMissionDay and reads and writes
     * currentMissionDay there.
     */
    final LoadMissionTask missionTask;

    FetchDateCallback(LoadMissionTask task) {
        this.missionTask = task;
    }

    /**
     * When prepare returns, currentMissionDay always parses as an integer. It holds either the
     * value the remote path produced or the device's day.
     */
    @Override
    public void prepare() {
        org.andengine.f.e.a_2.e("Testing", "obtenerDiaActual start");

        try {
            URL url = new URL("http://chronic.herokuapp.com/gmt");
            URLConnection con = url.openConnection();
            InputStream in = con.getInputStream();
            InputStreamReader verificador = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(verificador);

            // If the connection throws, currentMissionDay keeps whatever value it had before.
            missionTask.scene.currentMissionDay = reader.readLine();
            reader.close();
            org.andengine.f.e.a_2.e("Testing", "Timestamp actual: " + missionTask.scene.currentMissionDay);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Token step runs only for a response longer than one character and a non-empty stored
        // day. An empty answer (null) goes on to the device's day below.
        if(missionTask.scene.currentMissionDay != null && missionTask.scene.currentMissionDay.length() > 1 && missionTask.scene.savedMissionDay.length() > 0) {
            // Third token of the server timestamp is the day of the month
            StringTokenizer st = new StringTokenizer(missionTask.scene.currentMissionDay, "T- ");
            // Stays empty when the reply has fewer than three tokens. An empty day still differs
            // from the non-empty saved day, so it activates the mission at the check below before
            // the parse falls back to the device day. For a reply "A-B-C D" the day would be "C".
            String newDay = "";
            if(st.hasMoreTokens()){
                st.nextToken();
            }
            if(st.hasMoreTokens()) {
                st.nextToken();
            }
            if(st.hasMoreTokens()) {
                newDay = st.nextToken();
            }

            missionTask.scene.currentMissionDay = newDay;

            // The comparison is by string, so "07" and "7" count as different days and activate
            // the mission.
            if(!newDay.equals(missionTask.scene.savedMissionDay)) {
                GameSettings.getInstance().setMissionActive(true);
            }
            org.andengine.f.e.a_2.e("Testing", "Día guardado: " + missionTask.scene.savedMissionDay + ", día actual: " + newDay);
        }

        try {
            org.andengine.f.e.a_2.e("Testing", "Vamos a intentar hacer un parseInt thel timeStampActual, que es " + missionTask.scene.currentMissionDay);
            // This is only a numeric check, and the parsed value is discarded. A null or
            // non-numeric value throws here and sends control to the device fallback.
            Integer.parseInt(missionTask.scene.currentMissionDay);
        } catch (Exception exc) {
            // The device day is written without padding, for example "7" on the seventh day of the
            // month.
            missionTask.scene.currentMissionDay = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Activation from the device day needs a saved day of at least two characters. So a
            // saved "7" against a device "8" only logs and leaves the mission state unchanged
            // here.
            if(missionTask.scene.savedMissionDay.length() > 1) {
                org.andengine.f.e.a_2.e("Testing", "El servidor no nos ha dado una fecha. La cogemos del dispositivo. día actual: " + missionTask.scene.currentMissionDay + ", día guardado: " + missionTask.scene.savedMissionDay);
                if(!missionTask.scene.currentMissionDay.equals(missionTask.scene.savedMissionDay)) {
                    GameSettings.getInstance().setMissionActive(true);
                }
            } else {
                org.andengine.f.e.a_2.e("Testing", "El servidor no nos ha dado una fecha. La cogemos del dispositivo. día actual: " + missionTask.scene.currentMissionDay);
            }
        }

        // Runs after both paths. Each prepare call that ends with the mission inactive creates one
        // more entity and passes it to finishRaceText.d.
        if(GameSettings.getInstance().isMissionActive() != true) {
            org.andengine.c.d.e entity = new org.andengine.c.d.e(missionTask.scene.finishRaceText.L()/2, missionTask.scene.finishRaceText.O()/2, missionTask.scene.finishRaceText.L(), 1, missionTask.scene.vertexBufferObjectManager);
            missionTask.scene.finishRaceText.d(entity);
        }
    }

    /**
     * Only logs; no scene or settings state changes after prepare.
     */
    @Override
    public void finish() {
        org.andengine.f.e.a_2.e("Testing", "obtenerDiaActual completado");
    }
}
