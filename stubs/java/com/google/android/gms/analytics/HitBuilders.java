// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4): builds the hit
// parameter maps with the library's keys (&t hit type, &ec/&ea/&el/&ev event fields).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> m = new HashMap<>();
            m.put("&t", "screenview");
            return m;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> m = new HashMap<>();

        public EventBuilder() { m.put("&t", "event"); }

        public EventBuilder setCategory(String category) { m.put("&ec", category); return this; }

        public EventBuilder setAction(String action) { m.put("&ea", action); return this; }

        public EventBuilder setLabel(String label) { m.put("&el", label); return this; }

        public EventBuilder setValue(long value) { m.put("&ev", Long.toString(value)); return this; }

        public Map<String, String> build() { return new HashMap<>(m); }
    }
}
