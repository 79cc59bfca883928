// Stand-in for Google Mobile Ads' native express view: like the AdView stand-in, it never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
