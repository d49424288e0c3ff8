// Stand-in for an ad-SDK piece: rewarded video ad binder base
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

abstract class RewardedAdServiceBase {
    public abstract Bundle getAdMetadata();
    public abstract String getMediationAdapterClassName();
    public abstract void destroy();
    public abstract boolean isLoaded();
    public abstract void pause();
    public abstract void pause(IObjectWrapper context);
    public abstract void resume();
    public abstract void resume(IObjectWrapper context);
    public abstract void setAdListener(AdEventListener listener);
    public abstract void setAdMetadataListener(AdMetadataCallback listener);
    public abstract void setAppEventListener(AppEventCallback listener);
    public abstract void setImmersiveMode(boolean immersive);
    public abstract void setRewardListener(RewardedAdListener listener);
    public abstract void setUserId(String userId);
    public abstract void show();
    public abstract void show(IObjectWrapper context);
}
