// Stand-in for an ad-SDK piece: ad click listener binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

interface AdClickListener extends IInterface {
    void onAdClicked() throws RemoteException;
    default void onAdClick() {}
    default void onClick(String url, Object extras, int source) {}
    default NavigationConfig getOptions() { return new NavigationConfig(); }
}
