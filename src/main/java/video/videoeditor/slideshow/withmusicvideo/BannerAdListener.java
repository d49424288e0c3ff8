/*
 * Callback contract for banner ad events. Each method receives the mediation banner adapter that
 * raised the event, so one listener can serve several adapters.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface BannerAdListener {

    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, int error);

    void onAppEvent(MediationBannerAdapter adapter, String idd, String data);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);

}
