// Stand-in for an ad-SDK piece: the ad listener binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

interface AdListener2 extends IInterface {
    void onAdClosed() throws RemoteException;
    void onAdFailedToLoad(int errorCode) throws RemoteException;
    void onAdLeftApplication() throws RemoteException;
    void onAdLoaded() throws RemoteException;
    void onAdOpened() throws RemoteException;
    void onAdClicked() throws RemoteException;
    void onAdImpression() throws RemoteException;
    void onAdRequested() throws RemoteException;
}
