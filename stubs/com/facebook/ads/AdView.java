/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view: it loads no ad. */
public class AdView extends FrameLayout implements Ad {
    private final NoFillAd ad = new NoFillAd() {
    };

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        ad.listen(listener);
    }

    @Override
    public void loadAd() {
        ad.loadAd();
    }

    @Override
    public boolean isAdInvalidated() {
        return true;
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}
