// Stand-in for Google Mobile Ads' listener: the callbacks that the ad views' stand-ins make.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
