// Stand-in for an ad-SDK piece: state of an ad manager's session
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.RemoteException;

final class AdSessionState {
    interface LoadedListener { void notifyLoaded(AdLoadedParcel parcel) throws RemoteException; }
    LoadedListener loadedListener;
    int loadState;
    Context context;
    AdRenderer renderer;
    AdConfig adConfig;
}
