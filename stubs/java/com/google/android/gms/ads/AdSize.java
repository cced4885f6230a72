// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads): a banner size. No ad is
// ever loaded in this build.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
