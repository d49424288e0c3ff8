// Stand-in for an ad-SDK piece: rewarded ad controller; loads no ad
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Bundle;

final class RewardController {
    RewardController(Context context, ServiceContainer services, AdSize2 size, AdRequestConfig config, SdkVersionInfo version) {}
    void loadAd(int source) {}
    void onAdResponse(AdResponse response) {}
    Bundle getAdMetadata() { return new Bundle(); }
    String getMediationAdapterClassName() { return null; }
    void destroy() {}
    /**
     * Always false since loadAd loads nothing; the real controller reports true after an ad loads.
     */
    boolean isLoaded() { return false; }
    void pause() {}
    void resume() {}
    void show() {}
    void setContext(Context context) {}
    void setAdListener(AdEventListener listener) {}
    void setMetadataListener(AdMetadataCallback listener) {}
    void setAppEventListener(AppEventCallback listener) {}
    void setImmersiveMode(boolean immersive) {}
    void setRewardListener(RewardedAdListener listener) {}
    void setUserId(String userId) {}
}
