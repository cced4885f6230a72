// Stand-in for com.google.a.a.f, the legacy AdMob mediation MediationAdRequest (obfuscated name).
// Nothing in this build makes one.
package com.google.a.a;

public class f {
}
