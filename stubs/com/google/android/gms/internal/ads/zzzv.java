// Stand-in for an ad-SDK piece: overlay host type
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzzv {
    public static Context a(zzzv host) { return null; }
}
