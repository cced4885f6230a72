// Stand-in for com.google.a.d, the legacy AdMob SDK's AdSize (obfuscated name): a banner size.
package com.google.a;

public final class d {
    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
