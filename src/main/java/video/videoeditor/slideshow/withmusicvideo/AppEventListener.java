/*
 * Binder callback interface delivering a named app event with its accompanying info string.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String info) throws RemoteException;
}
