/*
 * Callback contract for native ad events from a mediation native adapter. Success can be reported
 * plainly, with an AdMapper, or with UnifiedNativeAdData. Failure can carry an int code, an
 * AdError2, or an AdError2 plus a message. The other methods report open, close, leaving the app,
 * click and impression.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeAdListener2 {

    void onAdLoaded(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter,
            int error);

    void onAdLoadedWithMapper(MediationNativeAdapter adapter, AdMapper adMapper);

    void onAdLoadedWithData(MediationNativeAdapter adapter, UnifiedNativeAdData data);

    void onAdFailedWithError(MediationNativeAdapter adapter, AdError2 error);

    void onAdFailedWithErrorMessage(MediationNativeAdapter adapter, AdError2 error, String message);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

}
