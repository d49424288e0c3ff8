// Stand-in for an ad-SDK piece: overlay launch parcel
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public final class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(Object owner, Object listener, Object controller, Activity activity, int orientation, String url, int type, Object config) {}
}
