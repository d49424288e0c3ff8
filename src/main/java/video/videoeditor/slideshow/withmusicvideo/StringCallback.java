/*
 * Binder callback that receives a single result string.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringCallback extends IInterface {
    void onResult(String res) throws RemoteException;
}
