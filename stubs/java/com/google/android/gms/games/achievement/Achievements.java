// Stand-in for com.google.android.gms.games.achievement.Achievements (Play Games): unlocks and
// increments are recorded in a list, nothing else happens.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Achievements {
    private static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    /** Test hook: the calls made so far, as "unlock ID" or "increment ID N". */
    public static List<String> recordedForTest() { return new ArrayList<>(RECORDED); }

    public void unlock(GoogleApiClient client, String id) {
        Games.requireConnected(client);
        RECORDED.add("unlock " + id);
    }

    public void increment(GoogleApiClient client, String id, int numSteps) {
        Games.requireConnected(client);
        RECORDED.add("increment " + id + " " + numSteps);
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        Games.requireConnected(client);
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }
}
