// Stand-in for com.google.a.a.l, the legacy AdMob MediationServerParameters (obfuscated name):
// the base of an adapter's server parameters.
package com.google.a.a;

public abstract class l {
}
