// Stand-in for com.ads.AdBanner (an outside banner-ad helper). No banner is ever shown; show and
// hide are only recorded in a list.
package com.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdBanner {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private AdBanner() { }

    /** Test hook: the calls made so far, as "show X Y W H" or "hide". */
    public static List<String> callsForTest() { return new ArrayList<>(CALLS); }

    public static void show(int x, int y, int width, int height) {
        CALLS.add("show " + x + " " + y + " " + width + " " + height);
    }

    public static void hide() {
        CALLS.add("hide");
    }
}
