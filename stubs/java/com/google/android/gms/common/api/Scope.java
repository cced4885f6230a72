// Stand-in for com.google.android.gms.common.api.Scope (Google Play services): an OAuth scope name.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) { this.uri = uri; }

    public String getScopeUri() { return uri; }
}
