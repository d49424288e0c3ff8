/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** The common part of the stand-in ads: loadAd() answers "no fill" on the main thread. */
abstract class NoFillAd implements Ad {
    private AdListener listener;
    private boolean destroyed;

    void listen(AdListener l) {
        listener = l;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
