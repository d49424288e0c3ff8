/* Stand-in for Google Mobile Ads (not served): it loads no ad; isLoaded() stays false. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
