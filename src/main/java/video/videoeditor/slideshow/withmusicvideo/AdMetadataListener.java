/*
 * Binder interface for a one-method callback fired when ad metadata changes.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged() throws RemoteException;
}
