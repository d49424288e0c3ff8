/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NoFillAd {
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        listen(listener);
    }
}
