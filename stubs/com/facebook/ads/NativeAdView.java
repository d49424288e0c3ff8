/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /** No ad is ever loaded, so there is nothing to show: an empty view. */
    public static View render(Context context, NativeAd ad, Type type) {
        return new View(context);
    }
}
