// Stand-in for an ad-SDK piece: rewarded-ad callbacks binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

interface AdCallbacks extends IInterface {
    void onAdLoaded() throws RemoteException;
    void onAdFailedToLoad(int errorCode) throws RemoteException;
    void onRewarded(RewardItem reward) throws RemoteException;
    void onAdOpened() throws RemoteException;
    void onAdClicked() throws RemoteException;
    void onAdLeftApplication() throws RemoteException;
    void onAdClosed() throws RemoteException;
    void onAdImpression() throws RemoteException;
}
