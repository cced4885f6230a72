// Stand-in for com.google.a.a.o, the legacy AdMob NetworkExtras marker (obfuscated name).
package com.google.a.a;

public interface o {
}
