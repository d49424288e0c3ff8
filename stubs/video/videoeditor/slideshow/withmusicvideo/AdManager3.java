// Stand-in for an ad-SDK piece: the ad manager binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

interface AdManager3 extends IInterface {
    Bundle getAdExtras() throws RemoteException;
    String getAdUnitId() throws RemoteException;
    IObjectWrapper getAdSizeContainer() throws RemoteException;
    AdSize2 getAdSizeInfo() throws RemoteException;
    AdListener2 getAdListener() throws RemoteException;
    AppEventListener getAppEventListener() throws RemoteException;
    VideoController getVideoController() throws RemoteException;
    void setUserId(String userId) throws RemoteException;
    void setAdClickListener(AdClickListener listener) throws RemoteException;
    void loadAd(AdLoadRequest request, String url) throws RemoteException;
    void setVideoOptions(VideoOptions options) throws RemoteException;
    void setAdSize(AdSize2 size) throws RemoteException;
    void setAdMetadataListener(AdMetadataCallback listener) throws RemoteException;
    void setAdListener(AdListener2 listener) throws RemoteException;
    void setAdMetadataListener(AdMetadataListener listener) throws RemoteException;
    void setAppEventListener(AppEventListener listener) throws RemoteException;
    void setTimeProvider(TimeProvider provider) throws RemoteException;
    void setPlaybackListener(PlaybackListener listener) throws RemoteException;
    void setOnPaidEventListener(OnPaidEventListener listener) throws RemoteException;
    void setVideoListener(VideoListener listener) throws RemoteException;
    boolean isReady() throws RemoteException;
    String getMediationAdapterName() throws RemoteException;
    void setImmersiveMode(boolean immersive) throws RemoteException;
    boolean isLoading() throws RemoteException;
    boolean isLoadingAd(AdRequestParcel2 request) throws RemoteException;
    String getUserId() throws RemoteException;
    void setMuted(boolean muted) throws RemoteException;
    void resume() throws RemoteException;
    void destroy() throws RemoteException;
    void onCreate() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void pause() throws RemoteException;
}
