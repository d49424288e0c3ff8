/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NoFillAd {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        listen(listener);
    }
}
