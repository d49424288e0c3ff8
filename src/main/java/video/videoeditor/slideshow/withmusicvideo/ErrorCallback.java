/*
 * Binder callback that receives a failure message string.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface ErrorCallback extends IInterface{
    void onFailure(String error) throws RemoteException;
}
