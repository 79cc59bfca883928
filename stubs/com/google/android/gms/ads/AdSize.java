// Stand-in for Google Mobile Ads' ad size: width and height in dp, FULL_WIDTH for the whole width.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
